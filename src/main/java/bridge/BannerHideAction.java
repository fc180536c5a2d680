/*
 * Type 1 only starts UserSettingsActivity; any other type tears the page's banner down.
 */
package bridge;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.settings.UserSettingsActivity;
import com.gallarel.android.ui.web.WheelWebViewFragment;

/**
 * hideBannerAd (0): stops the banner poll and removes the page's banner.
 * startDebugSettingActivity (1): opens the settings screen.
 */
public final class BannerHideAction extends BridgeAction {
    private final int type;

    public BannerHideAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host, int type) {
        super(activity, uri, host);
        this.type = type;
    }

    @Override
    public void execute() {
        if (type == 1) {
            activity.startActivity(new Intent(activity, UserSettingsActivity.class));
            return;
        }
        // The pending poll is removed first, so it cannot run again after the banner is gone;
        // bannerPollRunnable is null when no poll was ever set up.
        if (host.bannerPollRunnable != null) {
            host.bannerAdContainer.removeCallbacks(host.bannerPollRunnable);
        }
        // destroy reads adViewModel.adUnitId, so it must run before the id is cleared on the next
        // line.
        host.adLifecycle.destroy();
        host.adViewModel.adUnitId = null;
        host.bannerAdContainer.removeAllViews();
    }
}
