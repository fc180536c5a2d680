package star.coin.app.ui.base;

import y1.b_2;

/**
 * Routes a confirm-button click to onConfirmClick.
 */
public final class ConfirmClickListener extends b_2 {
    public final ConfirmDialogFragment fragment;

    public ConfirmClickListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.onConfirmClick();
    }
}
