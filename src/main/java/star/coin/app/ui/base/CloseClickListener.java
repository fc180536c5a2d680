package star.coin.app.ui.base;

import y1.b_2;

/**
 * Routes a close-button click to onCloseClick of ConfirmDialogFragment.
 */
public final class CloseClickListener extends b_2 {
    public final ConfirmDialogFragment fragment;

    public CloseClickListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.onCloseClick();
    }
}
