/*
 * Aliases the white 24dp icons of the share sheet from R.drawable: one icon for each named share
 * channel plus the more icon.
 */
package res;

import star.coin.app.R;

/**
 * The app's drawable resource ids under the names the gallarel files use.
 */
public final class DrawableRes {
    public static final int ic_facebook_messenger_white_24dp = R.drawable.ic_facebook_messenger_white_24dp;
    public static final int ic_line_white_24dp = R.drawable.ic_line_white_24dp;
    public static final int ic_telegram_white_24dp = R.drawable.ic_telegram_white_24dp;
    public static final int ic_whats_app_white_24dp = R.drawable.ic_whats_app_white_24dp;
    public static final int ic_more_horiz_white_24dp = R.drawable.ic_more_horiz_white_24dp;
}
