package res;

import star.coin.app.R;

/**
 * The app's R.color values under the names the web screen uses.
 */
public final class ColorIds {

    public static final int color_accent = R.color.color_accent;
    public static final int white_100 = R.color.white_100;

    private ColorIds() {
    }
}
