/*
 * Finishes the current activity for closeWebViewActivity only when it is a WebViewActivity, so a
 * command from a page inside the tab host never closes that host.
 */
package ka;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.web.WebViewActivity;
import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * closeWebViewActivity: closes the web page's own activity; the tabs' activity stays.
 */
public final class CloseWebViewActivityCommand extends UrlCommand {

    public CloseWebViewActivityCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        // This instanceof check is the whole guard, and the command reads no parameters.
        if (activity instanceof WebViewActivity) {
            activity.finish();
        }
    }
}
