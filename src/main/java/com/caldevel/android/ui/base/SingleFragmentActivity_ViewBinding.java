/*
 * Holds the ButterKnife view binding for SingleFragmentActivity: the constructor assigns the
 * activity's toolbar from the view, and unbind nulls it.
 */
package com.caldevel.android.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevel.android.base.R;

/**
 * The layout must contain R.id.toolbar, otherwise binding the toolbar fails.
 */
public class SingleFragmentActivity_ViewBinding implements Unbinder {
    private SingleFragmentActivity target;

    public SingleFragmentActivity_ViewBinding(SingleFragmentActivity activity, View view) {
        this.target = activity;
        // castView also throws when the found view is not an androidx Toolbar.
        activity.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SingleFragmentActivity target = this.target;
        // Because target is nulled first, any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
