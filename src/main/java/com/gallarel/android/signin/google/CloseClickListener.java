package com.gallarel.android.signin.google;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards close button clicks to the login dialog's onCloseClick. The base class filters out
 * rapid repeated clicks.
 */
public final class CloseClickListener extends DebouncingOnClickListener {
  private final LoginDialogFragment fragment;

  public CloseClickListener(LoginDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    this.fragment.onCloseClick();
  }
}
