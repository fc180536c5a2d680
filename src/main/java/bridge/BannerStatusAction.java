/*
 * Answers onCheckIsShowingBannerAdResult(true) when the banner container holds any child view, and
 * false when it is empty.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.web.WheelWebViewFragment;

/**
 * checkIsShowingBannerAd: answers whether a banner is shown in the page.
 */
public final class BannerStatusAction extends BridgeAction {
    public BannerStatusAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        sendResult(host.bannerAdContainer.getChildCount() > 0);
    }
}
