/*
 * Opens the url parameter for startWebViewWithExternalBrowser through UIUtils.openUrl with
 * ColorIds.white_100; no answer is sent.
 */
package ka;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.utils.UIUtils;
import com.caldevel.android.ui.web.WheelWebViewFragment;

import d9.ColorIds;

/**
 * startWebViewWithExternalBrowser: opens {@code url} in a Chrome Custom Tab, else in a browser.
 */
public final class StartWebViewWithExternalBrowserCommand extends UrlCommand {

    public StartWebViewWithExternalBrowserCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        // A missing or empty url does nothing.
        if (!TextUtils.isEmpty(param("url"))) {
            UIUtils.openUrl(activity, param("url"), ColorIds.white_100);
        }
    }
}
