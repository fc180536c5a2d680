/*
 * Copies view id resources into constants that this package's code can use without importing the
 * app's R class. Each constant holds the same int as its R.id field, so a view lookup by either
 * finds the same view. Renaming an id in a layout means updating the matching line here.
 */
package d9;

import star.coin.app.R;

/**
 * The app's R.id values under the names the web screen and the settings editor dialogs use.
 */
public final class DialogIds {

    public static final int toolbar = R.id.toolbar;
    public static final int fragment_web_view_wheel_banner_ad_container = R.id.fragment_web_view_wheel_banner_ad_container;
    public static final int fragment_web_view_progress_bar_center = R.id.fragment_web_view_progress_bar_center;
    public static final int dialog_fragment_debug_web_editor_edit_text = R.id.dialog_fragment_debug_web_editor_edit_text;
    public static final int dialog_fragment_debug_web_editor_jump = R.id.dialog_fragment_debug_web_editor_jump;
    public static final int dialog_fragment_server_editor_edit_text = R.id.dialog_fragment_server_editor_edit_text;
    public static final int dialog_fragment_server_editor_apply = R.id.dialog_fragment_server_editor_apply;
    public static final int dialog_fragment_web_editor_edit_text = R.id.dialog_fragment_web_editor_edit_text;
    public static final int dialog_fragment_web_editor_apply = R.id.dialog_fragment_web_editor_apply;

    private DialogIds() {
    }
}
