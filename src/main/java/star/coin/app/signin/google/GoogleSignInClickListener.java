/*
 * Click listener that passes a tap on the login dialog's Google sign-in button to
 * LoginDialogFragment.onGoogleSignInClick. DebouncingOnClickListener drops rapid repeat taps
 * before doClick runs.
 */
package star.coin.app.signin.google;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GoogleSignInClickListener extends DebouncingOnClickListener {
    public final LoginDialogFragment fragment;

    public GoogleSignInClickListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onGoogleSignInClick();
    }
}
