/*
 * Finishes the activity only when it is a WebViewActivity; in any other activity, such as a tab
 * host, the command does nothing and sends no answer.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.web.WebViewActivity;
import com.gallarel.android.ui.web.WheelWebViewFragment;

/**
 * closeWebViewActivity: closes the page's own web screen; a tab host stays.
 */
public final class CloseWebViewAction extends BridgeAction {
    public CloseWebViewAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        if (activity instanceof WebViewActivity) {
            activity.finish();
        }
    }
}
