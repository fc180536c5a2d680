/*
 * Re-exports the login dialog's view ids from the app's R class, one alias for each view the
 * dialog looks up: the terms text, the title, the logo, the close button and the Google sign-in
 * button.
 */
package login;

import star.coin.app.R;

/**
 * The app's R.id values under the names the login dialog uses.
 */
public final class LoginViewIds {

    public static final int dialog_fragment_login_term = R.id.dialog_fragment_login_term;
    public static final int dialog_fragment_login_title = R.id.dialog_fragment_login_title;
    public static final int dialog_fragment_login_logo = R.id.dialog_fragment_login_logo;
    public static final int dialog_fragment_login_close_button = R.id.dialog_fragment_login_close_button;
    public static final int dialog_fragment_login_google_sign_in_button = R.id.dialog_fragment_login_google_sign_in_button;

    private LoginViewIds() {
    }
}
