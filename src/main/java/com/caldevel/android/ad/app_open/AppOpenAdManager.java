/*
 * Fetches a placement's app-open configuration under the "app_open" format and tries its ads
 * through BaseAdManager. It then shows the first ad that loads over the given activity. createTask
 * picks the factory's app-open task for each ad.
 */
package com.caldevel.android.ad.app_open;

import android.app.Activity;
import android.content.Context;

import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.ad.app_open.task.IAppOpenAdLoadTask;
import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad.base.BaseAdManager;
import com.caldevel.android.ad.base.IAdLoadTaskFactory;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.models.AdInfo;

/**
 * Loads and shows a placement's app-open ad; the ad loads with the application context.
 */
public class AppOpenAdManager extends BaseAdManager<IAppOpenAdLoadTask> {

    private final Context context;

    public AppOpenAdManager(Context context, BuzzBreakTaskExecutor taskExecutor, AdPreferencesManager adPreferencesManager,
            EventManager eventManager, GlobalAdManager globalAdManager) {
        super("app_open", taskExecutor, adPreferencesManager, eventManager, globalAdManager);
        // Used for loading, so the fetch and every task's load get this context and not the
        // activity passed to showAppOpenAd.
        this.context = context;
    }

    @Override
    protected IAppOpenAdLoadTask createTask(IAdLoadTaskFactory factory, AdSession session, AdInfo adInfo, TaskListener listener) {
        return factory.createAppOpenAdTask(session, adInfo, listener);
    }

    /**
     * Loads the placement's ad and shows it over the activity as soon as it has loaded.
     */
    public void showAppOpenAd(Activity activity, String placement, Listener listener) {
        // Only the show lambda holds the activity, and it runs once an ad has loaded; the close or
        // the failure goes straight to the listener.
        loadAndShow(context, placement, listener, task -> task.show(activity));
    }
}
