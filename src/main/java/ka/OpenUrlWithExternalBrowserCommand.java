/*
 * Passes the url parameter of openUrlWithExternalBrowser to UIUtils.openUrlWithIntent, leaving the
 * web view in place; nothing is answered.
 */
package ka;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.utils.UIUtils;
import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * openUrlWithExternalBrowser: opens {@code url} in Chrome, else in any browser.
 */
public final class OpenUrlWithExternalBrowserCommand extends UrlCommand {

    public OpenUrlWithExternalBrowserCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        // A missing or empty url does nothing.
        if (!TextUtils.isEmpty(param("url"))) {
            UIUtils.openUrlWithIntent(activity, param("url"));
        }
    }
}
