/*
 * Base fragment for a refreshable list. It inflates a layout with a RecyclerView and a
 * SwipeRefreshLayout and sets the refresh colors and listener. Both a pull gesture and scrollToTop
 * lead to onRefresh, which subclasses override to reload. scrollToTop scrolls smoothly toward
 * position 0 and posts startRefresh. startRefresh turns on the spinner and calls onRefresh unless
 * a refresh is already showing.
 */
package star.coin.app.ui.base;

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

import res.ColorIds;
import res.DialogIds;
import res.LayoutIds;

import com.caldevel.android.ui.base.BaseFragment;
import com.caldevel.android.ui.base.ScrollableToTop;

public class RecyclerViewFragment extends BaseFragment implements ScrollableToTop {
    /**
     * This field is found with findViewById rather than bound, and stays null until onCreateView
     * runs, which scrollToTop checks.
     */
    public RecyclerView recyclerView;
    @BindView(DialogIds.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_recycler_view, container, false);
        ButterKnife.bind(this, view);
        this.recyclerView = view.findViewById(DialogIds.recycler_view);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // If this early return is taken, the refresh layout gets no listener or colors, so a pull
        // never reaches onRefresh.
        if (getActivity() == null || getView() == null) {
            return;
        }
        this.swipeRefreshLayout.setEnabled(true);
        // On a pull the layout shows its own spinner, so this path calls onRefresh directly
        // without startRefresh.
        this.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        this.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getActivity(), ColorIds.color_accent));
        this.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), ColorIds.white_100));
    }

    @Override
    public final void scrollToTop(boolean animate) {
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // Only positions strictly above 10 trigger the jump to 10 and the 100 ms delay. For example,
            // 250 means a jump to 10 and then the action after 100 ms. Exactly 10, or 7, means no jump
            // call and no delay.
            if (firstVisibleItemPosition > 10) {
                this.recyclerView.getLayoutManager().scrollToPosition(10);
            }
            // A 0 delay still posts, so startRefresh runs on a later main-thread pass, after the
            // smooth scroll below has started.
            this.recyclerView.postDelayed(this::startRefresh, firstVisibleItemPosition > 10 ? 100L : 0L);
        } else if (this.recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // The first visible position is not read here, so there is no jump and the refresh
            // always waits 100 ms. Any other layout manager gets the smooth scroll but no refresh.
            this.recyclerView.postDelayed(this::startRefresh, 100L);
        }
        // The smooth scroll starts immediately for any non-null layout manager, before either posted action.
        if (this.recyclerView.getLayoutManager() != null) {
            this.recyclerView.getLayoutManager().smoothScrollToPosition(this.recyclerView, null, 0);
        }
    }

    private void startRefresh() {
        // This check skips a second onRefresh while a pull or an earlier scrollToTop is still
        // showing the spinner. Nothing here turns the spinner off, so it stays on until
        // setRefreshing(false) is called.
        if (!this.swipeRefreshLayout.isRefreshing()) {
            this.swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Called on pull-to-refresh and after scrollToTop; the list reloads its content here.
     */
    protected void onRefresh() {
    }
}
