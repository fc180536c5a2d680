package com.gallarel.android.ui.base;

import w4.b_2;

/**
 * Sends a close button click to onCloseClick on the fragment it was built with.
 */
public final class CloseClickListener extends b_2 {
    public final ConfirmDialogFragment fragment;

    public CloseClickListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onCloseClick();
    }
}
