/*
 * Aliases the toolbar elevation dimen from R.dimen for the single-fragment screen's toolbar.
 */
package res;

import star.coin.app.R;

/**
 * The app's R.dimen values under the names the single-fragment screen uses.
 */
public final class DimenIds {

    public static final int toolbar_elevation = R.dimen.toolbar_elevation;

    private DimenIds() {
    }
}
