/*
 * Aliases every R.id the shared screens look up: the share action view and sheet, the confirm
 * dialog, three editor dialogs, the list and single-fragment screens, and the web page with its
 * banner container and centered progress bar. It overlaps DialogIds, and both resolve to the same
 * R.id values, so either alias reaches the same view.
 */
package res;

import star.coin.app.R;

/**
 * The app's id resource ids under the names the gallarel files use.
 */
public final class IdRes {
    /**
     * Share action view and confirm dialog views.
     */
    public static final int action_icon = R.id.action_icon;
    public static final int action_title = R.id.action_title;
    public static final int dialog_fragment_confirm_button = R.id.dialog_fragment_confirm_button;
    public static final int dialog_fragment_confirm_close_button = R.id.dialog_fragment_confirm_close_button;
    public static final int dialog_fragment_confirm_message = R.id.dialog_fragment_confirm_message;
    /**
     * Debug web editor: its text input and its jump button.
     */
    public static final int dialog_fragment_debug_web_editor_edit_text = R.id.dialog_fragment_debug_web_editor_edit_text;
    public static final int dialog_fragment_debug_web_editor_jump = R.id.dialog_fragment_debug_web_editor_jump;
    /**
     * Server editor, share sheet and web editor. Each editor pairs a text input with an apply
     * button.
     */
    public static final int dialog_fragment_server_editor_apply = R.id.dialog_fragment_server_editor_apply;
    public static final int dialog_fragment_server_editor_edit_text = R.id.dialog_fragment_server_editor_edit_text;
    public static final int dialog_fragment_share_bottom_action_layout = R.id.dialog_fragment_share_bottom_action_layout;
    public static final int dialog_fragment_share_bottom_title = R.id.dialog_fragment_share_bottom_title;
    public static final int dialog_fragment_web_editor_apply = R.id.dialog_fragment_web_editor_apply;
    public static final int dialog_fragment_web_editor_edit_text = R.id.dialog_fragment_web_editor_edit_text;
    /**
     * Container, list, refresh and toolbar views shared by the list and single-fragment screens.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int recycler_view = R.id.recycler_view;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    public static final int toolbar = R.id.toolbar;
    /**
     * Web page views, including the container that holds the wheel banner and a second progress
     * bar that is centered.
     */
    public static final int web_view = R.id.web_view;
    public static final int progress_bar = R.id.progress_bar;
    public static final int fragment_web_view_swipe_refresh_layout = R.id.fragment_web_view_swipe_refresh_layout;
    public static final int fragment_web_view_wheel_banner_ad_container = R.id.fragment_web_view_wheel_banner_ad_container;
    public static final int fragment_web_view_progress_bar_center = R.id.fragment_web_view_progress_bar_center;
    public static final int menu_item_share = R.id.menu_item_share;
}
