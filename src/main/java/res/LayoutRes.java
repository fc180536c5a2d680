/*
 * Aliases every R.layout the shared screens inflate: the share sheet and its action item, the
 * confirm dialog, three editor dialogs, the list and single-fragment screens, and the web page
 * with three wheel banner layouts. It overlaps LayoutIds for the shared layouts, and both resolve
 * to the same values.
 */
package res;

import star.coin.app.R;

/**
 * The app's layout resource ids under the names the gallarel files use.
 */
public final class LayoutRes {
    public static final int activity_single_fragment = R.layout.activity_single_fragment;
    public static final int dialog_fragment_confirm = R.layout.dialog_fragment_confirm;
    /**
     * The debug web editor, the server editor and the web editor each have their own dialog
     * layout.
     */
    public static final int dialog_fragment_debug_web_editor = R.layout.dialog_fragment_debug_web_editor;
    public static final int dialog_fragment_server_editor = R.layout.dialog_fragment_server_editor;
    public static final int dialog_fragment_share_bottom = R.layout.dialog_fragment_share_bottom;
    public static final int dialog_fragment_web_editor = R.layout.dialog_fragment_web_editor;
    public static final int fragment_recycler_view = R.layout.fragment_recycler_view;
    /**
     * One share action item, inflated once for each channel inside the share sheet.
     */
    public static final int layout_action = R.layout.layout_action;
    public static final int activity_web_view = R.layout.activity_web_view;
    public static final int fragment_web_view = R.layout.fragment_web_view;
    /**
     * Alternatives for placing the wheel banner around the web page: top, bottom, and the
     * bottom_front variant.
     */
    public static final int fragment_web_view_wheel_banner_ad_top = R.layout.fragment_web_view_wheel_banner_ad_top;
    public static final int fragment_web_view_wheel_banner_ad_bottom = R.layout.fragment_web_view_wheel_banner_ad_bottom;
    public static final int fragment_web_view_wheel_banner_ad_bottom_front = R.layout.fragment_web_view_wheel_banner_ad_bottom_front;
}
