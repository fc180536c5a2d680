/*
 * Re-exports the login dialog's layout id from the app's R class under the same name.
 */
package login;

import star.coin.app.R;

/**
 * The app's R.layout values under the names the login dialog uses.
 */
public final class LoginLayoutIds {

    public static final int dialog_fragment_login = R.layout.dialog_fragment_login;

    private LoginLayoutIds() {
    }
}
