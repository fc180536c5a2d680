/*
 * Fetches a placement's interstitial configuration under the "interstitial" format and tries its
 * ads through BaseAdManager. It then shows the first ad that loads over the given activity.
 * createTask picks the factory's interstitial task for each ad, and the listener hears the close
 * or the failure.
 */
package com.caldevel.android.ad.interstitial;

import android.app.Activity;

import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.ad.interstitial.task.IInterstitialAdLoadTask;
import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad.base.BaseAdManager;
import com.caldevel.android.ad.base.IAdLoadTaskFactory;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.models.AdInfo;

/**
 * Loads and shows a placement's interstitial ad.
 */
public class InterstitialAdManager extends BaseAdManager<IInterstitialAdLoadTask> {

    public InterstitialAdManager(BuzzBreakTaskExecutor taskExecutor, AdPreferencesManager adPreferencesManager,
            EventManager eventManager, GlobalAdManager globalAdManager) {
        super("interstitial", taskExecutor, adPreferencesManager, eventManager, globalAdManager);
    }

    @Override
    protected IInterstitialAdLoadTask createTask(IAdLoadTaskFactory factory, AdSession session, AdInfo adInfo, TaskListener listener) {
        return factory.createInterstitialAdTask(session, adInfo, listener);
    }

    /**
     * Loads the placement's ad and shows it over the activity as soon as it has loaded.
     */
    public void showInterstitialAd(Activity activity, String placement, Listener listener) {
        // The activity serves as the context for the fetch and the loads and also as the screen
        // the ad shows over, unlike AppOpenAdManager, which loads with its stored context.
        loadAndShow(activity, placement, listener, task -> task.show(activity));
    }
}
