package star.coin.app.signin.google;

import y1.b_2;

/**
 * Routes a close-button click to onCloseClick of the login dialog.
 */
public final class CloseClickListener extends b_2 {
    public final LoginDialogFragment fragment;

    public CloseClickListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.onCloseClick();
    }
}
