/*
 * Connects LoginDialogFragment to its inflated view. The constructor looks up the three bound
 * views by id and wires the close and Google sign-in buttons to the fragment's click handlers, and
 * unbind undoes all of it. unbind may run only once: it clears the target, and a second call
 * throws.
 */
package com.caldevel.android.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevel.android.base.R;

public class LoginDialogFragment_ViewBinding implements Unbinder {
  private LoginDialogFragment target;

  private View viewc58;

  private View viewc59;

  @UiThread
  public LoginDialogFragment_ViewBinding(final LoginDialogFragment target, View source) {
    this.target = target;

    View view;
    target.term = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_login_term, "field 'term'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_login_title, "field 'title'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_login_logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_fragment_login_close_button, "method 'onCloseClick'");
    viewc58 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap does not publish two
    // fragment results.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fragment_login_google_sign_in_button, "method 'onGoogleSignInClick'");
    viewc59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGoogleSignInClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginDialogFragment target = this.target;
    // A null target means unbind already ran. Clearing the listeners below stops the views from
    // holding references to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.term = null;
    target.title = null;
    target.logo = null;

    viewc58.setOnClickListener(null);
    viewc58 = null;
    viewc59.setOnClickListener(null);
    viewc59 = null;
  }
}
