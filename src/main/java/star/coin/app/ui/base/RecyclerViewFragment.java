package star.coin.app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.i_2;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.x0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import res.ColorIds;
import res.DialogIds;
import res.LayoutIds;

import listener.SwipeRefreshListener;

import common.BaseFragment;
import common.Refreshable;

/**
 * Fragment showing a RecyclerView inside a SwipeRefreshLayout, with scroll-to-top support.
 */
public class RecyclerViewFragment extends BaseFragment implements Refreshable {
    public RecyclerView recyclerView;
    @BindView
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    @NonNull
    public final View L(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_recycler_view, container, false);
        ButterKnife.bind(this, view);
        // recyclerView is looked up here rather than bound. If the layout lacks the id it stays
        // null, which scrollToTop checks for.
        this.recyclerView = (RecyclerView) view.findViewById(DialogIds.recycler_view);
        return view;
    }

    @Override
    public final void X(@NonNull View view, Bundle savedInstanceState) {
        // When this guard returns early, pull-to-refresh is never enabled and no refresh listener
        // is set.
        if (n() == null || this.W == null) {
            return;
        }
        this.swipeRefreshLayout.setEnabled(true);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this, 5));
        this.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(a0.a_2.b(n(), ColorIds.color_accent));
        this.swipeRefreshLayout.setColorSchemeColors(a0.a_2.b(n(), ColorIds.white_100));
    }

    @Override
    public final void scrollToTop() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).S0();
            // Only positions strictly above 10 trigger u0(10) and the 100 ms delay. For example,
            // 250 means u0(10) and then the action after 100 ms. Exactly 10, or 7, means no u0
            // call and no delay.
            if (firstVisibleItemPosition > 10) {
                this.recyclerView.getLayoutManager().u0(10);
            }
            this.recyclerView.postDelayed(new x0_2(this, 5), firstVisibleItemPosition > 10 ? 100L : 0L);
        } else if (this.recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // Staggered grids always wait 100 ms, whatever the current position.
            this.recyclerView.postDelayed(new i_2(this, 4), 100L);
        }
        // F0 runs immediately for any non-null layout manager, before either posted action.
        if (this.recyclerView.getLayoutManager() != null) {
            this.recyclerView.getLayoutManager().F0(this.recyclerView, 0);
        }
    }
}
