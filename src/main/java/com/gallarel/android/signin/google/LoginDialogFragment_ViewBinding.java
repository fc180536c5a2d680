/*
 * Connects the login dialog's fields and buttons to the views in its inflated layout.
 */
package com.gallarel.android.signin.google;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import login.R;

import butterknife.internal.Utils;

public class LoginDialogFragment_ViewBinding implements Unbinder {
  public LoginDialogFragment_ViewBinding(LoginDialogFragment target, View source) {
    // findRequiredView raises an error naming the field when the id is absent from the layout.
    // castView does the same when the view is not of the expected type.
    target.term = Utils.castView(Utils.findRequiredView(source, R.id.dialog_fragment_login_term, "field 'term'"), R.id.dialog_fragment_login_term, "field 'term'", TextView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.dialog_fragment_login_title, "field 'title'"), R.id.dialog_fragment_login_title, "field 'title'", TextView.class);
    target.logo = Utils.castView(Utils.findRequiredView(source, R.id.dialog_fragment_login_logo, "field 'logo'"), R.id.dialog_fragment_login_logo, "field 'logo'", ImageView.class);
    // Each button gets a listener that keeps a reference to the dialog and calls the matching
    // click method.
    Utils.findRequiredView(source, R.id.dialog_fragment_login_close_button, "method 'onCloseClick'").setOnClickListener(new CloseClickListener(target));
    Utils.findRequiredView(source, R.id.dialog_fragment_login_google_sign_in_button, "method 'onGoogleSignInClick'").setOnClickListener(new GoogleSignInClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
