/*
 * Aliases three app colors from R.color: the accent, white and black. Each constant holds the same
 * value as its R field.
 */
package res;

import star.coin.app.R;

/**
 * The app's R.color values under the names the web screen and star.coin.app's base screens use.
 */
public final class ColorIds {

    public static final int color_accent = R.color.color_accent;
    public static final int white_100 = R.color.white_100;
    public static final int black_100 = R.color.black_100;

    private ColorIds() {
    }
}
