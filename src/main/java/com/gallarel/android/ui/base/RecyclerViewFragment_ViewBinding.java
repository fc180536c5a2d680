/*
 * Finds the swipe refresh layout by id in the fragment's view and assigns it to
 * swipeRefreshLayout. It fails if the view is absent or is not a SwipeRefreshLayout. recyclerView
 * is not set here, because RecyclerViewFragment looks it up itself after binding.
 */
package com.gallarel.android.ui.base;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import res.IdRes;

import butterknife.internal.Utils;

public class RecyclerViewFragment_ViewBinding implements Unbinder {
    public RecyclerViewFragment_ViewBinding(RecyclerViewFragment recyclerViewFragment, View view) {
        final View viewSwipeRefreshLayout = Utils.findRequiredView(view, IdRes.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        recyclerViewFragment.swipeRefreshLayout = Utils.castView(
                viewSwipeRefreshLayout, IdRes.swipe_refresh_layout, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
