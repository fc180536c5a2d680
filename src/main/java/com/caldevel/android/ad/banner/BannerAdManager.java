/*
 * Fetches a placement's banner configuration under the "banner" format through BaseAdManager and
 * puts the first banner that loads into the caller's container. The banners map holds the shown
 * task for each placement, so a newer banner or clearBanner destroys the one shown before. A
 * failure and a close both reach the caller as Callback.onAdClosed, so the caller cannot tell them
 * apart.
 */
package com.caldevel.android.ad.banner;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.ad.banner.task.IBannerAdLoadTask;
import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad.base.BaseAdManager;
import com.caldevel.android.ad.base.IAdLoadTaskFactory;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.models.AdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a placement's banner into a container, one shown banner per placement.
 */
public class BannerAdManager extends BaseAdManager<IBannerAdLoadTask> {

    /**
     * Maps each placement to the task whose banner is on screen; a task enters only after it has
     * loaded.
     */
    private final Map<String, IBannerAdLoadTask> banners = new HashMap<>();

    /**
     * Told when the placement's banner is closed, or when none of its ads loads.
     */
    public interface Callback {
        void onAdClosed();
    }

    public BannerAdManager(BuzzBreakTaskExecutor taskExecutor, AdPreferencesManager adPreferencesManager,
                           EventManager eventManager, GlobalAdManager globalAdManager) {
        super("banner", taskExecutor, adPreferencesManager, eventManager, globalAdManager);
    }

    @Override
    protected IBannerAdLoadTask createTask(IAdLoadTaskFactory factory, AdSession session, AdInfo adInfo, TaskListener listener) {
        return factory.createBannerAdTask(session, adInfo, listener);
    }

    /**
     * Loads the placement's banner and shows it in the container in place of the one shown before.
     * The extra of the page is not used by the ad networks here.
     */
    public void loadBanner(FragmentActivity activity, FrameLayout container, String placement, Callback callback, String extra) {
        loadAd(activity, placement, new LoadCallback<IBannerAdLoadTask>() {
            @Override
            public void onLoaded(IBannerAdLoadTask task) {
                // Destroys the placement's earlier banner before the new task is recorded, since
                // the put below would otherwise drop the old task without destroying it; with no
                // earlier banner this does nothing.
                clearBanner(activity, placement);
                // Clears every view in the container, not only the earlier banner.
                container.removeAllViews();
                banners.put(placement, task);
                task.show(container);
            }

            @Override
            public void onAdClosed() {
                callback.onAdClosed();
            }

            @Override
            public void onLoadFailed(String unitId, String adNetworkName, String message) {
                callback.onAdClosed();
            }
        });
    }

    /**
     * Destroys the placement's banner, if one is shown.
     */
    public void clearBanner(FragmentActivity activity, String placement) {
        // remove both forgets and returns the task, so a second call for the same placement finds
        // nothing and does nothing.
        final IBannerAdLoadTask banner = banners.remove(placement);
        if (banner != null) {
            banner.destroy();
        }
    }
}
