package com.gallarel.android.signin.google;

import viewbinding.BindingClickListener;

/**
 * Routes a click on the Google sign-in button to LoginDialogFragment.onGoogleSignInClick.
 */
public final class GoogleSignInClickListener extends BindingClickListener {
  private final LoginDialogFragment fragment;

  public GoogleSignInClickListener(LoginDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick() {
    this.fragment.onGoogleSignInClick();
  }
}
