/*
 * Aliases the web activity's menu resource id from R.menu for the web screen.
 */
package res;

import star.coin.app.R;

/**
 * The app's R.menu values under the names the web screen uses.
 */
public final class MenuIds {

    public static final int menu_web_activity = R.menu.menu_web_activity;

    private MenuIds() {
    }
}
