/*
 * Debounced click listener that forwards a click on any view to the fragment's onConfirmClick,
 * ignoring which view was clicked.
 */
package com.gallarel.android.ui.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmClickListener extends DebouncingOnClickListener {
    public final ConfirmDialogFragment fragment;

    public ConfirmClickListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onConfirmClick();
    }
}
