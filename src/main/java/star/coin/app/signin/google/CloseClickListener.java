/*
 * Click listener that passes a tap on the login dialog's close button to
 * LoginDialogFragment.onCloseClick. DebouncingOnClickListener drops rapid repeat taps before
 * doClick runs.
 */
package star.coin.app.signin.google;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
    public final LoginDialogFragment fragment;

    public CloseClickListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onCloseClick();
    }
}
