package com.gallarel.android.ui.settings;

import binding.DebouncedClickListener;

/**
 * Forwards clicks delivered by DebouncedClickListener to the server editor's onApplyClick.
 */
public final class ApplyClickListener extends DebouncedClickListener {
  public final ServerEditorDialogFragment fragment;

  public ApplyClickListener(ServerEditorDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick() {
    fragment.onApplyClick();
  }
}
