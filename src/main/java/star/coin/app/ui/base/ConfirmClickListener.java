/*
 * Click listener that passes a tap on the confirm dialog's main button to
 * ConfirmDialogFragment.onConfirmClick. DebouncingOnClickListener drops rapid repeat taps.
 */
package star.coin.app.ui.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmClickListener extends DebouncingOnClickListener {
    public final ConfirmDialogFragment fragment;

    public ConfirmClickListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onConfirmClick();
    }
}
