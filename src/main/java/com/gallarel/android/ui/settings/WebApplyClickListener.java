package com.gallarel.android.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks delivered by DebouncingOnClickListener to the web editor's onApplyClick.
 */
public final class WebApplyClickListener extends DebouncingOnClickListener {
  public final WebEditorDialogFragment fragment;

  public WebApplyClickListener(WebEditorDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    fragment.onApplyClick();
  }
}
