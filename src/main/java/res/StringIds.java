/*
 * Aliases the text_share string id from R.string for the web screen's share action.
 */
package res;

import star.coin.app.R;

/**
 * The app's R.string values under the names the web screen uses.
 */
public final class StringIds {

    public static final int text_share = R.string.text_share;

    private StringIds() {
    }
}
