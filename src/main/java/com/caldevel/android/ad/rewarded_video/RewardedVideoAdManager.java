/*
 * Specialises BaseAdManager for rewarded video. It registers under the name "rewarded_video",
 * builds rewarded video tasks from the factory, and adds calls to show a placement's ad and to
 * drop its stored group. Showing goes through the inherited loadAndShow, which receives the stored
 * context and a callback for the loaded task.
 */
package com.caldevel.android.ad.rewarded_video;

import android.app.Activity;
import android.content.Context;

import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.ad.rewarded_video.task.IRewardedVideoAdLoadTask;
import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad.base.BaseAdManager;
import com.caldevel.android.ad.base.IAdLoadTaskFactory;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.models.AdInfo;

/**
 * Loads and shows a placement's rewarded video; the ad loads with the application context.
 */
public class RewardedVideoAdManager extends BaseAdManager<IRewardedVideoAdLoadTask> {

    private final Context context;

    public RewardedVideoAdManager(Context context, BuzzBreakTaskExecutor taskExecutor, AdPreferencesManager adPreferencesManager,
            EventManager eventManager, GlobalAdManager globalAdManager) {
        super("rewarded_video", taskExecutor, adPreferencesManager, eventManager, globalAdManager);
        this.context = context;
    }

    /**
     * Picks the rewarded video product of the factory and passes the base class's TaskListener
     * through unchanged, so the task's load events go back to BaseAdManager.
     */
    @Override
    protected IRewardedVideoAdLoadTask createTask(IAdLoadTaskFactory factory, AdSession session, AdInfo adInfo, TaskListener listener) {
        return factory.createRewardedVideoAdTask(session, adInfo, listener);
    }

    /**
     * Loads the placement's ad and shows it over the activity as soon as it has loaded.
     */
    public void showRewardedVideoAd(Activity activity, String placement, Listener listener) {
        // Only the show callback captures the activity; the load itself is given the stored
        // context.
        loadAndShow(context, placement, listener, task -> task.show(activity));
    }

    /**
     * Forgets the placement's stored configuration, e.g. after its ads failed to load.
     */
    public void clearAd(String placement) {
        // Works only on the inherited adPreferencesManager; nothing already loaded or showing is
        // touched here.
        adPreferencesManager.removeAdGroup(placement);
    }
}
