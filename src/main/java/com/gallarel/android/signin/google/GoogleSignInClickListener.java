package com.gallarel.android.signin.google;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards sign-in button clicks to the login dialog's onGoogleSignInClick. The base class filters
 * out rapid repeated clicks.
 */
public final class GoogleSignInClickListener extends DebouncingOnClickListener {
  private final LoginDialogFragment fragment;

  public GoogleSignInClickListener(LoginDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    this.fragment.onGoogleSignInClick();
  }
}
