/*
 * Mirrors the same menu_web_activity id that MenuIds holds.
 */
package res;

import star.coin.app.R;

/**
 * The app's menu resource ids under the names the gallarel files use.
 */
public final class MenuRes {
    public static final int menu_web_activity = R.menu.menu_web_activity;
}
