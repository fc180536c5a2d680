package com.gallarel.android.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks delivered by DebouncingOnClickListener to the server editor's onApplyClick.
 */
public final class ApplyClickListener extends DebouncingOnClickListener {
  public final ServerEditorDialogFragment fragment;

  public ApplyClickListener(ServerEditorDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    fragment.onApplyClick();
  }
}
