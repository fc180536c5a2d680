package com.gallarel.android.signin.google;

import viewbinding.BindingClickListener;

/**
 * Routes a click on the close button to LoginDialogFragment.onCloseClick.
 */
public final class CloseClickListener extends BindingClickListener {
  private final LoginDialogFragment fragment;

  public CloseClickListener(LoginDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick() {
    this.fragment.onCloseClick();
  }
}
