/*
 * Re-exports layout resource ids as constants, so code in this package can inflate these layouts
 * without importing the app's R class. Each constant holds the same int as its R.layout field, so
 * the two can be used interchangeably, and a renamed layout needs its line here updated.
 */
package d9;

import star.coin.app.R;

/**
 * The app's R.layout values under the names the web screen and the settings editor dialogs use.
 */
public final class LayoutIds {

    public static final int fragment_web_view_wheel_banner_ad_top = R.layout.fragment_web_view_wheel_banner_ad_top;
    public static final int fragment_web_view_wheel_banner_ad_bottom = R.layout.fragment_web_view_wheel_banner_ad_bottom;
    public static final int fragment_web_view_wheel_banner_ad_bottom_front = R.layout.fragment_web_view_wheel_banner_ad_bottom_front;
    public static final int dialog_fragment_debug_web_editor = R.layout.dialog_fragment_debug_web_editor;
    public static final int dialog_fragment_server_editor = R.layout.dialog_fragment_server_editor;
    public static final int dialog_fragment_web_editor = R.layout.dialog_fragment_web_editor;

    private LayoutIds() {
    }
}
