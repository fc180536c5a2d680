/*
 * Connects the login layout to LoginDialogFragment. It finds the term, title and logo views by id,
 * casts them onto the fragment's fields, and attaches the two debounced listeners that call
 * onCloseClick and onGoogleSignInClick. Utils.findRequiredView throws if an id is absent, so the
 * inflated layout must contain all five ids.
 */
package star.coin.app.signin.google;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import login.LoginViewIds;

import butterknife.internal.Utils;

public class LoginDialogFragment_ViewBinding implements Unbinder {
    public LoginDialogFragment_ViewBinding(LoginDialogFragment fragment, View view) {
        fragment.term = Utils.castView(Utils.findRequiredView(view, LoginViewIds.dialog_fragment_login_term, "field 'term'"), LoginViewIds.dialog_fragment_login_term, "field 'term'", TextView.class);
        fragment.title = Utils.castView(Utils.findRequiredView(view, LoginViewIds.dialog_fragment_login_title, "field 'title'"), LoginViewIds.dialog_fragment_login_title, "field 'title'", TextView.class);
        fragment.logo = Utils.castView(Utils.findRequiredView(view, LoginViewIds.dialog_fragment_login_logo, "field 'logo'"), LoginViewIds.dialog_fragment_login_logo, "field 'logo'", ImageView.class);
        Utils.findRequiredView(view, LoginViewIds.dialog_fragment_login_close_button, "method 'onCloseClick'").setOnClickListener(new CloseClickListener(fragment));
        Utils.findRequiredView(view, LoginViewIds.dialog_fragment_login_google_sign_in_button, "method 'onGoogleSignInClick'").setOnClickListener(new GoogleSignInClickListener(fragment));
    }

    /**
     * Nothing is released here, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
