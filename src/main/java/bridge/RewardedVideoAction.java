/*
 * Runs one of two page requests, picked by type: 0 sets a tab badge and any other value shows a
 * rewarded video. The video path first puts the ad loading dialog on the host's child fragment
 * manager. It then asks the host's rewarded video manager for the ad and hands it a callback bound
 * to the host.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.utils.UIUtils;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import host.AdDialogFragment;

/**
 * addBadgeOnTab (0): the tab host shows {@code badge_text} on tab {@code tab} (empty removes it).
 * showRewardedVideoAd (1): shows the loading dialog and then the rewarded video of ad group
 * {@code unit_id}; a failure is told to the page.
 */
public final class RewardedVideoAction extends BridgeAction {
    private final int type;

    public RewardedVideoAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host, int type) {
        super(activity, uri, host);
        this.type = type;
    }

    @Override
    public void execute() {
        if (type == 0) {
            // Without a tab host the badge request is dropped silently.
            if (host.tabHost != null) host.tabHost.addBadgeOnTab(param("tab"), param("badge_text"));
            return;
        }
        UIUtils.showDialogFragment(new AdDialogFragment(), host.getChildFragmentManager(), AdDialogFragment.TAG);
        host.rewardedVideoAdManager.showRewardedVideoAd(activity, param("unit_id"), new WheelWebViewFragment.RewardedVideoCallback(host));
    }
}
