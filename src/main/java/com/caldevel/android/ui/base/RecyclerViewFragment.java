/*
 * Base fragment that shows a list inside a SwipeRefreshLayout, wires pull-to-refresh, and offers a
 * scroll-to-top that also starts a refresh. onCreateView inflates the layout from getLayoutId,
 * binds the swipe layout with ButterKnife, and finds the list by getRecyclerViewResId.
 * onViewCreated then configures the swipe layout, so that view must be bound by then. Both the
 * swipe gesture and scrollToTop lead to onRefresh, which subclasses override to load data. The
 * hooks at the end let subclasses tune this behaviour, and showTopMessage slides a banner in and
 * back out.
 */
package com.caldevel.android.ui.base;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldevel.android.base.R;

public class RecyclerViewFragment extends BaseFragment implements ScrollableToTop {

    /**
     * Bound in onCreateView and used without null checks in onViewCreated, onTaskFailed and
     * scrollToTop, so any layout returned by getLayoutId must contain this id.
     */
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Found by a plain id lookup rather than ButterKnife, so it is null if the layout lacks
     * getRecyclerViewResId; scrollToTop checks for that.
     */
    protected RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(getRecyclerViewResId());
        return view;
    }

    public int getRecyclerViewResId() {
        return R.id.recycler_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Skips all setup when the fragment is detached or has no view, since the colour lookups
        // below need the activity.
        if (getActivity() == null || getView() == null) {
            return;
        }

        if (enablePullToRefresh()) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
            swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getActivity(),
                    R.color.color_accent));
            // change spinner color to white
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.white_100));
        } else {
            // Disabling the layout turns off the pull gesture; setRefreshing can still show the
            // spinner from code.
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    protected void onTaskFailed(String errorMessage) {
        // A failure that arrives after the fragment has detached is dropped: the spinner is left
        // alone and the base handler is not called.
        if (getContext() != null) {
            swipeRefreshLayout.setRefreshing(false);
            super.onTaskFailed(errorMessage);
        }
    }

    @Override
    public void scrollToTop(boolean animate) {
        if (recyclerView == null) {
            return;
        }
        // Linear lists jump before smooth scrolling; e.g. with first visible 50 and skip 10, it
        // jumps to 10, smooth scrolls 10 to 0, and refreshes after 100 ms; with first visible 5
        // there is no jump and no delay.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
            if (firstVisibleItemPosition > getSkipToPositionForScrollToTop()) {
                recyclerView.getLayoutManager().scrollToPosition(getSkipToPositionForScrollToTop());
            }
            if (animate) {
                int delay = firstVisibleItemPosition > getSkipToPositionForScrollToTop()
                        ? getRefreshDelayAfterScrollToTopAnimation() : 0;
                recyclerView.postDelayed(() -> {
                    // The isRefreshing check stops a second onRefresh while one is already
                    // running, e.g. after repeated taps.
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                }, delay);
            }
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            if (animate) {
                recyclerView.postDelayed(() -> {
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                }, getRefreshDelayAfterScrollToTopAnimation());
            }
        }
        if (recyclerView.getLayoutManager() != null) {
            // Runs for any layout manager, after the jump above, so a long linear list only
            // animates the last few rows.
            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, 0);
        }
    }

    protected int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * Slides the top_message view down by top_message_height over 150 ms, then back to 0; the hide
     * animator's start delay counts from this call, not from the end of the show. Does nothing if
     * the view is missing or is not a TextView.
     */
    protected void showTopMessage(String message, long delayMillis) {
        View rootView = getView();
        if (rootView == null || !(rootView.findViewById(R.id.top_message) instanceof TextView)) {
            return;
        }
        TextView textView = rootView.findViewById(R.id.top_message);
        textView.setText(message);
        float messageHeight = getResources().getDimension(R.dimen.top_message_height);
        ObjectAnimator showMessage = ObjectAnimator.ofFloat(textView, "translationY", messageHeight);
        showMessage.setInterpolator(new AccelerateDecelerateInterpolator());
        showMessage.setDuration(150);
        showMessage.start();
        ObjectAnimator hideMessage = ObjectAnimator.ofFloat(textView, "translationY", 0f);
        hideMessage.setInterpolator(new AccelerateDecelerateInterpolator());
        hideMessage.setDuration(150);
        hideMessage.setStartDelay(delayMillis);
        // With auto-cancel off, starting the hide animator does not cancel the show animator on
        // the same property.
        hideMessage.setAutoCancel(false);
        hideMessage.start();
    }

    protected void showTopMessage(String message) {
        // Default: the banner stays down about 1400 ms after the slide-in starts.
        showTopMessage(message, 1400L);
    }

    // ---------------------------------------------------------------------------------------------
    // Methods to Override
    // ---------------------------------------------------------------------------------------------

    protected boolean enablePullToRefresh() {
        // Read only in onViewCreated, so changing the answer later has no effect on the gesture.
        return true;
    }

    /**
     * Called from the swipe gesture and from scrollToTop after the spinner is set; implementations
     * should call setRefreshing(false) when done, as onTaskFailed does.
     */
    protected void onRefresh() {
        // Override
    }

    protected int getRefreshDelayAfterScrollToTopAnimation() {
        // Milliseconds to wait before refreshing after a scroll to top that needed a jump.
        return 100;
    }

    protected int getSkipToPositionForScrollToTop() {
        // List position the linear jump lands on; rows above it are the only ones smooth-scrolled.
        return 10;
    }
}
