/*
 * Copies colour resource ids into constants of this package, so code here need not import the
 * app's R class.
 */
package d9;

import star.coin.app.R;

/**
 * The app's R.color values under the names the web screen uses.
 */
public final class ColorIds {

    public static final int white_100 = R.color.white_100;
    public static final int black_100 = R.color.black_100;

    private ColorIds() {
    }
}
