/*
 * Aliases five R.layout ids: the web page fragment and its host activity, the confirm dialog, the
 * list fragment, and the single-fragment activity.
 */
package res;

import star.coin.app.R;

/**
 * The app's R.layout values under the names the web screen and star.coin.app's base screens use.
 */
public final class LayoutIds {

    public static final int fragment_web_view = R.layout.fragment_web_view;
    public static final int activity_web_view = R.layout.activity_web_view;
    public static final int dialog_fragment_confirm = R.layout.dialog_fragment_confirm;
    public static final int fragment_recycler_view = R.layout.fragment_recycler_view;
    public static final int activity_single_fragment = R.layout.activity_single_fragment;

    private LayoutIds() {
    }
}
