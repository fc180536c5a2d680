/*
 * Finds the toolbar by id in the activity's view and assigns it to the toolbar field. It fails if
 * the layout lacks that id or the view is not a Toolbar.
 */
package com.gallarel.android.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import res.IdRes;

import butterknife.internal.Utils;

public class SingleFragmentActivity_ViewBinding implements Unbinder {
    public SingleFragmentActivity_ViewBinding(SingleFragmentActivity singleFragmentActivity, View view) {
        final View viewToolbar = Utils.findRequiredView(view, IdRes.toolbar, "field 'toolbar'");
        singleFragmentActivity.toolbar = Utils.castView(viewToolbar, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
