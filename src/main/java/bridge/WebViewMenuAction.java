/*
 * Starts WheelWebViewActivity with the page's url, title placeholder, menu title and menu page URL
 * copied into string extras under the same keys; a missing or empty url starts nothing.
 */
package bridge;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.web.WheelWebViewActivity;
import com.gallarel.android.ui.web.WheelWebViewFragment;

/**
 * startWebViewWithMenu: opens {@code url} in a new bridged page whose toolbar has an item titled
 * {@code menu_title} that opens {@code menu_page_url}.
 */
public final class WebViewMenuAction extends BridgeAction {
    public WebViewMenuAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        if (TextUtils.isEmpty(param("url"))) return;
        final Intent intent = new Intent(activity, WheelWebViewActivity.class);
        for (String key : new String[] {"url", "title_placeholder", "menu_title", "menu_page_url"}) {
            // Keys the page left out are still put, with null values, so the started screen finds
            // every key present.
            intent.putExtra(key, param(key));
        }
        activity.startActivity(intent);
    }
}
