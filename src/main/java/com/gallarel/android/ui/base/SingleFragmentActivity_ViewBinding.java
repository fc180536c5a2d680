package com.gallarel.android.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import res.IdRes;

import w4.c_2;

public class SingleFragmentActivity_ViewBinding implements Unbinder {
    public SingleFragmentActivity_ViewBinding(SingleFragmentActivity singleFragmentActivity, View view) {
        // The toolbar id must exist in activity_single_fragment, or onCreate has no toolbar to set
        // up.
        final View viewToolbar = c_2.b(view, IdRes.toolbar, "field 'toolbar'");
        singleFragmentActivity.toolbar = c_2.a(viewToolbar, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
