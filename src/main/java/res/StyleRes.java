/*
 * Aliases two R.style ids, the confirm dialog style and the bottom share sheet style, for the
 * shared dialogs.
 */
package res;

import star.coin.app.R;

/**
 * The app's style resource ids under the names the gallarel files use.
 */
public final class StyleRes {
    public static final int ConfirmDialogStyle = R.style.ConfirmDialogStyle;
    public static final int BottomShareDialogStyle = R.style.BottomShareDialogStyle;
}
