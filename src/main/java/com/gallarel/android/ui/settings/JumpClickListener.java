package com.gallarel.android.ui.settings;

import binding.DebouncedClickListener;

/**
 * Forwards clicks delivered by DebouncedClickListener to onJumpClick.
 */
public final class JumpClickListener extends DebouncedClickListener {
  public final DebugWebEditorDialogFragment fragment;

  public JumpClickListener(DebugWebEditorDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick() {
    fragment.onJumpClick();
  }
}
