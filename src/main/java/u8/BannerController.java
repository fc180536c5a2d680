/*
 * Ties a banner container to its page. resume and pause forward to every WebView child of the
 * container. destroy clears the banner group named in the view model through BannerAdManager. The
 * caller drives all three from the page's lifecycle, because nothing here registers for it.
 */
package u8;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ad.banner.BannerAdManager;

import ja.WheelWebViewModel;

/**
 * The banner shown in a web page's container, following the page's lifecycle: a banner drawn in a
 * WebView pauses and resumes with the page, and the banner is destroyed with it.
 */
public final class BannerController {
    private final FragmentActivity activity;
    private final BannerAdManager bannerAdManager;
    private final WheelWebViewModel webViewModel;
    private final ViewGroup container;

    public BannerController(FragmentActivity activity, BannerAdManager bannerAdManager, WheelWebViewModel webViewModel,
                            ViewGroup container) {
        this.activity = activity;
        this.bannerAdManager = bannerAdManager;
        this.webViewModel = webViewModel;
        this.container = container;
    }

    public void resume() {
        // Only direct children of the container are checked, so a WebView nested deeper is not
        // resumed. pause below walks the container the same way.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof WebView) ((WebView) container.getChildAt(i)).onResume();
        }
    }

    public void pause() {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof WebView) ((WebView) container.getChildAt(i)).onPause();
        }
    }

    public void destroy() {
        // With no group id set, destroy does nothing. In both cases the container's views are left
        // in place.
        if (webViewModel.bannerAdGroupId != null) {
            bannerAdManager.clearBanner(activity, webViewModel.bannerAdGroupId);
        }
    }
}
