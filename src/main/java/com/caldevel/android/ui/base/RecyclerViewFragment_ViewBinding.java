/*
 * Holds the ButterKnife view binding for RecyclerViewFragment: the constructor looks up and
 * assigns the fragment's refresh layout, and unbind clears that field once.
 */
package com.caldevel.android.ui.base;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevel.android.base.R;

/**
 * Binds only swipeRefreshLayout. recyclerView is assigned by hand in onCreateView.
 */
public class RecyclerViewFragment_ViewBinding implements Unbinder {
    private RecyclerViewFragment target;

    public RecyclerViewFragment_ViewBinding(RecyclerViewFragment fragment, View view) {
        this.target = fragment;
        // findRequiredView throws when the id is missing from the inflated view, and castView
        // throws when the found view is not a SwipeRefreshLayout.
        fragment.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RecyclerViewFragment target = this.target;
        // A second unbind on the same binding fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
    }
}
