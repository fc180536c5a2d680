/*
 * Aliases R.id view ids for the web screen, the confirm dialog, the list and single-fragment
 * screens, the share action view and the share sheet. Each constant holds exactly the R.id value
 * it is named after.
 */
package res;

import star.coin.app.R;

/**
 * The app's R.id values under the names the web screen and star.coin.app's base screens use.
 */
public final class DialogIds {

    /**
     * Web page views: the WebView, its progress bar and its pull-to-refresh layout.
     */
    public static final int web_view = R.id.web_view;
    public static final int progress_bar = R.id.progress_bar;
    public static final int fragment_web_view_swipe_refresh_layout = R.id.fragment_web_view_swipe_refresh_layout;
    public static final int menu_item_share = R.id.menu_item_share;
    /**
     * Confirm dialog: the message, the confirm button and the close button.
     */
    public static final int dialog_fragment_confirm_message = R.id.dialog_fragment_confirm_message;
    public static final int dialog_fragment_confirm_button = R.id.dialog_fragment_confirm_button;
    public static final int dialog_fragment_confirm_close_button = R.id.dialog_fragment_confirm_close_button;
    /**
     * List screen and single-fragment screen containers.
     */
    public static final int recycler_view = R.id.recycler_view;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    public static final int toolbar = R.id.toolbar;
    public static final int fragment_container = R.id.fragment_container;
    /**
     * Icon and title inside one share action view, then the share sheet's title and the layout
     * that holds its actions.
     */
    public static final int action_icon = R.id.action_icon;
    public static final int action_title = R.id.action_title;
    public static final int dialog_fragment_share_bottom_title = R.id.dialog_fragment_share_bottom_title;
    public static final int dialog_fragment_share_bottom_action_layout = R.id.dialog_fragment_share_bottom_action_layout;

    private DialogIds() {
    }
}
