package com.gallarel.android.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldevel.android.ui.base.BaseFragment;
import common.ScrollableToTop;

import res.ColorRes;
import res.IdRes;
import res.LayoutRes;

/**
 * List screen with pull-to-refresh that can scroll its list back to the top.
 */
public class RecyclerViewFragment extends BaseFragment implements ScrollableToTop {
    @BindView(IdRes.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView recyclerView;

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater inflater,
                        ViewGroup container,
                        Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutRes.fragment_recycler_view, container, false);
        ButterKnife.bind(this, view);
        // recyclerView has no @BindView, so it is found here. It stays null until this runs, and
        // scrollToTop checks for that.
        recyclerView = view.findViewById(IdRes.recycler_view);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // When there is no activity or view, swipeRefreshLayout gets no listener or colours.
        if (getActivity() == null || getView() == null) {
            return;
        }
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // The spinner gets color_accent as its background and white_100 as its colour.
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(getActivity(), ColorRes.color_accent));
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), ColorRes.white_100));
    }

    @Override
    public final void scrollToTop() {
        if (recyclerView == null) {
            return;
        }
        // For a linear list past index 10, it jumps to 10 first and the posted task waits 100
        // ms. At index 10 or below it is posted with no delay.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (firstVisibleItem > 10) {
                recyclerView.getLayoutManager().scrollToPosition(10);
            }
            recyclerView.postDelayed(this::refreshAfterScroll, firstVisibleItem > 10 ? 100 : 0);
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // A staggered grid always waits 100 ms.
            recyclerView.postDelayed(this::refreshAfterScroll, 100);
        }
        // With no layout manager, nothing is posted and no scroll runs.
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, 0);
        }
    }

    /**
     * Starts a refresh once the scroll to the top is under way, unless one is already running.
     */
    private void refreshAfterScroll() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Called on pull-to-refresh and after scrollToTop; subclasses load their list here.
     */
    protected void onRefresh() {
    }
}
