/*
 * Binds the fragment's swipeRefreshLayout field from the inflated view and throws if that id is
 * missing.
 */
package star.coin.app.ui.base;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.DialogIds;

/**
 * Binds only swipeRefreshLayout. recyclerView is looked up by hand in onCreateView.
 */
public class RecyclerViewFragment_ViewBinding implements Unbinder {
    public RecyclerViewFragment_ViewBinding(RecyclerViewFragment fragment, View view) {
        fragment.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(view, DialogIds.swipe_refresh_layout, "field 'swipeRefreshLayout'"), DialogIds.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Nothing is released here, so the field keeps its view after unbind.
     */
    @Override
    public void unbind() {
    }
}
