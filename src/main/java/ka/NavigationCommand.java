/*
 * One class serves selectTab and startWebViewActivity, chosen by the type given when it is built.
 * 0 forwards tab to the activity when it is a TabHost, and any other value opens url in a new web
 * view activity.
 */
package ka;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.web.WheelWebViewActivity;
import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * selectTab (0): the tab host shows tab {@code tab}. startWebViewActivity (1): opens {@code url} in a
 * new web page, with an optional {@code share_url} and {@code title_placeholder}.
 */
public final class NavigationCommand extends UrlCommand {
    private final int type;

    public NavigationCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host, int type) {
        super(activity, uri, host);
        this.type = type;
    }

    @Override
    public void execute() {
        if (type == 0) {
            // Outside a TabHost the command is ignored.
            if (activity instanceof TabHost) ((TabHost) activity).selectTab(param("tab"));
        } else if (!TextUtils.isEmpty(param("url"))) {
            // share_url and title_placeholder may be null; only url is required.
            WheelWebViewActivity.start(activity, param("url"), param("share_url"), param("title_placeholder"));
        }
    }
}
