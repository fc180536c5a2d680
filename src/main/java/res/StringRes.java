/*
 * Aliases the share sheet's labels from R.string: an app name for each share channel, the more
 * label and the share label. text_share holds the same id as in StringIds.
 */
package res;

import star.coin.app.R;

/**
 * The app's string resource ids under the names the gallarel files use.
 */
public final class StringRes {
    public static final int app_name_line = R.string.app_name_line;
    public static final int app_name_messenger = R.string.app_name_messenger;
    public static final int app_name_telegram = R.string.app_name_telegram;
    public static final int app_name_whats_app = R.string.app_name_whats_app;
    public static final int text_more = R.string.text_more;
    public static final int text_share = R.string.text_share;
}
