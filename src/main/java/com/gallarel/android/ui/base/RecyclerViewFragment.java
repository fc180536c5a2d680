package com.gallarel.android.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.internal.h_2;
import com.appsflyer.internal.i_2;

import common.BaseFragment;
import common.ScrollableToTop;

import listeners.RefreshListener;

import res.ColorRes;
import res.IdRes;
import res.LayoutRes;

/**
 * List screen with pull-to-refresh that can scroll its list back to the top.
 */
public class RecyclerViewFragment extends BaseFragment implements ScrollableToTop {
    @BindView
    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView recyclerView;

    @Override
    @NonNull
    public final View P(@NonNull LayoutInflater inflater,
                        ViewGroup container,
                        Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutRes.fragment_recycler_view, container, false);
        ButterKnife.a(this, view);
        // recyclerView has no @BindView, so it is found here. It stays null until this runs, and
        // scrollToTop checks for that.
        recyclerView = view.findViewById(IdRes.recycler_view);
        return view;
    }

    @Override
    public final void b0(@NonNull View view, Bundle savedInstanceState) {
        // When p() or G is null, swipeRefreshLayout gets no listener or colours.
        if (p() == null || G == null) {
            return;
        }
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, 8));
        // The spinner gets color_accent as its background and white_100 as its colour.
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
                g0.a_2.b(p(), ColorRes.color_accent));
        swipeRefreshLayout.setColorSchemeColors(
                g0.a_2.b(p(), ColorRes.white_100));
    }

    @Override
    public final void scrollToTop() {
        if (recyclerView == null) {
            return;
        }
        // For a linear list past index 10, u0(10) is called first and the posted task waits 100
        // ms. At index 10 or below it is posted with no delay.
        long duration = 0;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).S0();
            if (firstVisibleItem > 10) {
                recyclerView.getLayoutManager().u0(10);
            }
            duration = firstVisibleItem > 10 ? 100 : 0;
            recyclerView.postDelayed(new i_2(this, 6), duration);
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // A staggered grid always waits 100 ms.
            recyclerView.postDelayed(new h_2(this, 2), 100);
        }
        // With no layout manager, nothing is posted and F0 is skipped.
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().F0(recyclerView, 0);
        }
    }
}
