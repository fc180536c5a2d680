/*
 * Aliases ConfirmDialogStyle from R.style to theme the confirm dialog.
 */
package res;

import star.coin.app.R;

/**
 * The app's R.style values under the names the confirm dialog uses.
 */
public final class StyleIds {

    public static final int ConfirmDialogStyle = R.style.ConfirmDialogStyle;

    private StyleIds() {
    }
}
