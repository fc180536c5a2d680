/*
 * Runs one of two page requests, picked by type: 1 selects a tab on the host's tab host and any
 * other value starts sign-in for the page's placement.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import ka.LoginCommand;

/**
 * login (0): runs the host activity's sign-in for {@code placement}; a new account is announced with
 * "on_login_succeeded", on which the pages reload with its token. selectTab (1): the tab host shows
 * tab {@code tab}.
 */
public final class TabAction extends BridgeAction {
    private final int type;

    public TabAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host, int type) {
        super(activity, uri, host);
        this.type = type;
    }

    @Override
    public void execute() {
        if (type == 1) {
            // A host outside a tab host drops the request silently.
            if (host.tabHost != null) host.tabHost.selectTab(param("tab"));
            return;
        }
        LoginCommand.login(activity, param("placement"));
    }
}
