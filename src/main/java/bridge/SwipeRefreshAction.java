/*
 * Switches the host's pull to refresh from the page's enabled parameter; a host without a refresh
 * layout ignores the request.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.web.WheelWebViewFragment;

/**
 * setSwipeRefreshEnabled: turns pull to refresh on or off ({@code enabled} true or false).
 */
public final class SwipeRefreshAction extends BridgeAction {
    public SwipeRefreshAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        if (host.swipeRefreshLayout != null) {
            // parseBoolean gives true only for "true" in any case, so "1" or a missing value
            // disables it.
            host.swipeRefreshLayout.setEnabled(Boolean.parseBoolean(param("enabled")));
        }
    }
}
