/*
 * Routes the Back key of the sign-in dialog to the fragment's close handler. It accepts either of
 * the two LoginDialogFragment classes by storing a method reference.
 */
package login;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.gallarel.android.signin.google.LoginDialogFragment;

/**
 * Back key listener of the sign-in prompt: releasing Back closes it as the close button does.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Bound at construction, so onKey never needs to know which fragment class it closes.
     */
    private final Runnable onClose;

    public DialogKeyListener(LoginDialogFragment fragment) {
        this.onClose = fragment::onCloseClick;
    }

    public DialogKeyListener(star.coin.app.signin.google.LoginDialogFragment fragment) {
        this.onClose = fragment::onCloseClick;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back arrives as ACTION_DOWN and then ACTION_UP, so acting only on UP closes once per
        // press. Returning false leaves every other event unconsumed.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        onClose.run();
        // Consuming the UP event keeps the dialog from handling Back a second time on its own.
        return true;
    }
}
