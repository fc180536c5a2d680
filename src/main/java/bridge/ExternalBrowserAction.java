/*
 * Hands a non-empty url to UIUtils.openUrl together with ColorRes.white_100; a missing or empty
 * url is ignored, and the page gets no answer either way.
 */
package bridge;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.utils.UIUtils;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import res.ColorRes;

/**
 * startWebViewWithExternalBrowser: opens {@code url} in a Chrome Custom Tab, else in a browser.
 */
public final class ExternalBrowserAction extends BridgeAction {
    public ExternalBrowserAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        if (!TextUtils.isEmpty(param("url"))) {
            // The url arrives already decoded by getQueryParameter and is passed on as given.
            UIUtils.openUrl(activity, param("url"), ColorRes.white_100);
        }
    }
}
