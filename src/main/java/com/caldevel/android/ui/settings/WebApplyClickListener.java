/*
 * Routes a click on the editor dialog's apply view to WebEditorDialogFragment.onApplyClick, with
 * the DebouncingOnClickListener base class deciding when doClick runs.
 */
package com.caldevel.android.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the apply button click to WebEditorDialogFragment.
 */
public final class WebApplyClickListener extends DebouncingOnClickListener {
    public final WebEditorDialogFragment fragment;

    public WebApplyClickListener(
        final WebEditorDialogFragment fragment
    ) {
        this.fragment = fragment;
    }

    /**
     * Called by the base class in place of onClick.
     */
    @Override
    public final void doClick(View v) {
        this.fragment.onApplyClick();
    }
}
