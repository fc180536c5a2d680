package res;

import star.coin.app.R;

/**
 * The app's R.id values under the names the web screen uses.
 */
public final class DialogIds {

    public static final int web_view = R.id.web_view;
    public static final int progress_bar = R.id.progress_bar;
    public static final int fragment_web_view_swipe_refresh_layout = R.id.fragment_web_view_swipe_refresh_layout;
    public static final int menu_item_share = R.id.menu_item_share;

    private DialogIds() {
    }
}
