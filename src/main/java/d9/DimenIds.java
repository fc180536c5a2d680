/*
 * Re-exports one dimension resource id as a constant for code in this package.
 */
package d9;

import star.coin.app.R;

/**
 * The app's R.dimen values under the names the web screen uses.
 */
public final class DimenIds {

    public static final int spacing_medium = R.dimen.spacing_medium;

    private DimenIds() {
    }
}
