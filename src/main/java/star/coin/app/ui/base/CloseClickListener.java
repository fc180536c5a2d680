/*
 * Click listener that passes a tap on the confirm dialog's close button to
 * ConfirmDialogFragment.onCloseClick. DebouncingOnClickListener drops rapid repeat taps.
 */
package star.coin.app.ui.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
    public final ConfirmDialogFragment fragment;

    public CloseClickListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onCloseClick();
    }
}
