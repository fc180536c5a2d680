package d9;

import star.coin.app.R;

/**
 * The app's R.id values under the names the web screen uses.
 */
public final class DialogIds {

    public static final int toolbar = R.id.toolbar;
    public static final int fragment_web_view_wheel_banner_ad_container = R.id.fragment_web_view_wheel_banner_ad_container;
    public static final int fragment_web_view_progress_bar_center = R.id.fragment_web_view_progress_bar_center;

    private DialogIds() {
    }
}
