/*
 * Re-exports four login-dialog string ids from the app's R class: the title, the terms text and
 * the two link labels. Each field holds the same int as its R.string counterpart.
 */
package login;

import star.coin.app.R;

/**
 * The app's R.string values under the names the login dialog uses.
 */
public final class LoginStringIds {

    public static final int dialog_login_title = R.string.dialog_login_title;
    public static final int dialog_login_term = R.string.dialog_login_term;
    public static final int dialog_login_terms_of_service = R.string.dialog_login_terms_of_service;
    public static final int dialog_login_privacy_policy = R.string.dialog_login_privacy_policy;

    private LoginStringIds() {
    }
}
