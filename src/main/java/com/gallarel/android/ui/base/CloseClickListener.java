/*
 * Debounced click listener that forwards a click on any view to the fragment's onCloseClick,
 * ignoring which view was clicked.
 */
package com.gallarel.android.ui.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
    public final ConfirmDialogFragment fragment;

    public CloseClickListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onCloseClick();
    }
}
