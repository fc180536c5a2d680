/*
 * Mirrors R.color ids for the shared screens. Beside the accent, white and black, it adds one
 * color for each share channel.
 */
package res;

import star.coin.app.R;

/**
 * The app's color resource ids under the names the gallarel files use.
 */
public final class ColorRes {
    public static final int black_100 = R.color.black_100;
    public static final int white_100 = R.color.white_100;
    public static final int color_accent = R.color.color_accent;
    /**
     * The channel colors pair by name with the channel entries in DrawableRes and StringRes.
     */
    public static final int line = R.color.line;
    public static final int messenger = R.color.messenger;
    public static final int telegram = R.color.telegram;
    public static final int whatsapp = R.color.whatsapp;
}
