package res;

import star.coin.app.R;

/**
 * The app's R.layout values under the names the web screen uses.
 */
public final class LayoutIds {

    public static final int fragment_web_view = R.layout.fragment_web_view;
    public static final int activity_web_view = R.layout.activity_web_view;

    private LayoutIds() {
    }
}
