package star.coin.app.signin.google;

import y1.b_2;

/**
 * Routes a Google-button click to onGoogleSignInClick of the login dialog.
 */
public final class GoogleSignInClickListener extends b_2 {
    public final LoginDialogFragment fragment;

    public GoogleSignInClickListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.onGoogleSignInClick();
    }
}
