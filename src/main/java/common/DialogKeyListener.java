/*
 * Routes the Back key of a ConfirmDialogFragment to the fragment's close handler.
 */
package common;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.gallarel.android.ui.base.ConfirmDialogFragment;

/**
 * Back key listener of the confirm dialog. Mode 0 (the only one): releasing Back answers "no",
 * as the close button does.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    private final ConfirmDialogFragment fragment;

    public DialogKeyListener(ConfirmDialogFragment fragment, int mode) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_UP is acted on, so the down event of the same press passes through and
        // onCloseClick runs once per press. Every other key returns false and keeps the dialog's
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        fragment.onCloseClick();
        // Returning true consumes the release, so the dialog's own Back handling does not also
        // cancel it.
        return true;
    }
}
