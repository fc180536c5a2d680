/*
 * Mirrors two R.dimen ids, toolbar elevation and medium spacing, under the same names.
 */
package res;

import star.coin.app.R;

/**
 * The app's dimen resource ids under the names the gallarel files use.
 */
public final class DimenRes {
    public static final int toolbar_elevation = R.dimen.toolbar_elevation;
    public static final int spacing_medium = R.dimen.spacing_medium;
}
