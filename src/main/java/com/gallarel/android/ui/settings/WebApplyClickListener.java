package com.gallarel.android.ui.settings;

import binding.DebouncedClickListener;

/**
 * Forwards clicks delivered by DebouncedClickListener to the web editor's onApplyClick.
 */
public final class WebApplyClickListener extends DebouncedClickListener {
  public final WebEditorDialogFragment fragment;

  public WebApplyClickListener(WebEditorDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick() {
    fragment.onApplyClick();
  }
}
