/*
 * Starts WebViewActivity for the page's url and passes the optional share URL, title placeholder
 * and zoom flag as intent extras; a missing or empty url starts nothing.
 */
package bridge;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.web.WebViewActivity;
import com.gallarel.android.ui.web.WheelWebViewFragment;

/**
 * startWebViewActivity: opens {@code url} in a plain web screen with the optional {@code share_url},
 * {@code title_placeholder} and {@code should_support_zoom}.
 */
public final class WebViewActivityAction extends BridgeAction {
    public WebViewActivityAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        if (TextUtils.isEmpty(param("url"))) return;
        // Absent optional parameters go in as null string extras, and should_support_zoom becomes
        // false unless it reads "true" in any case.
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", param("url"))
                .putExtra("share_url", param("share_url")).putExtra("title_placeholder", param("title_placeholder"))
                .putExtra("should_support_zoom", Boolean.parseBoolean(param("should_support_zoom"))));
    }
}
