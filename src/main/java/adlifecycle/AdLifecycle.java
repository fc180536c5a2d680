/*
 * Drives the WebView banners in the fragment's bannerAdContainer through the page's lifecycle:
 * resume and pause are forwarded to each WebView child, and destroy asks bannerAdManager to clear
 * the banner of the stored ad unit.
 */
package adlifecycle;

import android.view.View;
import android.webkit.WebView;

import com.gallarel.android.ui.web.WheelWebViewFragment;

/**
 * The banner shown in a page's container, following the page's lifecycle: a banner drawn in a
 * WebView pauses and resumes with the page, and the banner is destroyed with it.
 */
public final class AdLifecycle {
    private final WheelWebViewFragment fragment;

    public AdLifecycle(WheelWebViewFragment fragment) {
        this.fragment = fragment;
    }

    public void resume() {
        // Only WebView children are resumed or paused; other views are left alone, and an empty
        // container does nothing.
        for (int i = 0; i < fragment.bannerAdContainer.getChildCount(); i++) {
            final View child = fragment.bannerAdContainer.getChildAt(i);
            if (child instanceof WebView) ((WebView) child).onResume();
        }
    }

    public void pause() {
        for (int i = 0; i < fragment.bannerAdContainer.getChildCount(); i++) {
            final View child = fragment.bannerAdContainer.getChildAt(i);
            if (child instanceof WebView) ((WebView) child).onPause();
        }
    }

    public void destroy() {
        // Clearing needs an attached activity and the ad unit id that showBannerAd stored; a
        // detached fragment, or a page that never asked for a banner, skips it.
        if (fragment.getActivity() != null && fragment.adViewModel != null && fragment.adViewModel.adUnitId != null) {
            fragment.bannerAdManager.clearBanner(fragment.getActivity(), fragment.adViewModel.adUnitId);
        }
    }
}
