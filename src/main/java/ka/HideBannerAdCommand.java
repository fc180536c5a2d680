/*
 * Undoes showBannerAd in four steps: it cancels the poll posted on the container, clears the
 * banner of the stored group, forgets the group id and empties the container.
 */
package ka;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * hideBannerAd: stops the banner poll and removes the page's banner.
 */
public final class HideBannerAdCommand extends UrlCommand {

    public HideBannerAdCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        if (host.pollRunnable != null) {
            // The callbacks are removed first, so a queued poll does not run after the banner is
            // taken down.
            host.bannerAdContainer.removeCallbacks(host.pollRunnable);
        }
        if (host.webViewModel.bannerAdGroupId != null) {
            host.bannerAdManager.clearBanner(activity, host.webViewModel.bannerAdGroupId);
        }
        // A null id marks that no banner is shown, so a second hide skips clearBanner.
        host.webViewModel.bannerAdGroupId = null;
        host.bannerAdContainer.removeAllViews();
    }
}
