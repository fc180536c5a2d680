/*
 * Connects the debug web editor's jump button to its handler; the fragment reference is final, so
 * each listener serves exactly one fragment instance.
 */
package com.gallarel.android.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks delivered by DebouncingOnClickListener to onJumpClick.
 */
public final class JumpClickListener extends DebouncingOnClickListener {
  public final DebugWebEditorDialogFragment fragment;

  public JumpClickListener(DebugWebEditorDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    fragment.onJumpClick();
  }
}
