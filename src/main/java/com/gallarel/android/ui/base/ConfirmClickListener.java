package com.gallarel.android.ui.base;

import w4.b_2;

/**
 * Sends a confirm button click to onConfirmClick on the fragment it was built with.
 */
public final class ConfirmClickListener extends b_2 {
    public final ConfirmDialogFragment fragment;

    public ConfirmClickListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onConfirmClick();
    }
}
