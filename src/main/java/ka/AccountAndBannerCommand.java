/*
 * One UrlCommand class that runs one of two bridge actions on a WheelWebViewFragment, chosen by
 * the type given at construction.
 */
package ka;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * checkIsShowingBannerAd (0): answers whether a banner is shown in the page. logout (1): logs the
 * account out and reloads the page with the new cookies.
 */
public final class AccountAndBannerCommand extends UrlCommand {
    private final int type;

    public AccountAndBannerCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host, int type) {
        super(activity, uri, host);
        this.type = type;
    }

    @Override
    public void execute() {
        if (type == 0) {
            // A banner counts as shown when the container holds at least one child view.
            sendResult(host.bannerAdContainer.getChildCount() > 0);
        } else {
            host.authManager.logout();
            // The token is cleared after logout so later requests carry none, and the reload comes
            // last so the page loads in the logged-out state.
            host.apiManager.setToken("");
            host.reloadPage();
        }
    }
}
