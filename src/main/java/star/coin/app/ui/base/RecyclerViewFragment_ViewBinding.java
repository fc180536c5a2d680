package star.coin.app.ui.base;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import res.DialogIds;

import y1.c_2;

/**
 * Binds only swipeRefreshLayout. recyclerView is assigned by hand in L().
 */
public class RecyclerViewFragment_ViewBinding implements Unbinder {
    public RecyclerViewFragment_ViewBinding(RecyclerViewFragment fragment, View view) {
        int swipe_refresh_layout = DialogIds.swipe_refresh_layout;
        fragment.swipeRefreshLayout = c_2.a(c_2.b(view, swipe_refresh_layout, "field 'swipeRefreshLayout'"), swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }
}
