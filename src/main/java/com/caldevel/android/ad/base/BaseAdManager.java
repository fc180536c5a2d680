/*
 * Drives the loading of one ad format for a placement. loadAd fetches the placement's
 * configuration on the task executor, stores it and starts a session at the first ad. loadAt makes
 * one task per ad through the subclass's createTask, and a TaskListener moves to the next index on
 * each failure. The first ad that loads goes to the LoadCallback, and loadAndShow turns that into
 * an immediate show. The AdSession status moves through LOADING, LOAD_FAILED, PLAYING and IDLE.
 */
package com.caldevel.android.ad.base;

import android.content.Context;

import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.ad.app_open.task.IAppOpenAdLoadTask;
import com.caldevel.android.ad.banner.task.IBannerAdLoadTask;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.ad.interstitial.task.IInterstitialAdLoadTask;
import com.caldevel.android.ad.rewarded_video.task.IRewardedVideoAdLoadTask;
import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.models.AdGroup;
import com.caldevel.android.models.AdInfo;

import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a placement's ad of one format: fetches the placement's configuration with
 * BuzzBreak.getAdConfig, makes a session of it, then tries its ads in order with the tasks of the
 * program's factory (GlobalAdManager) until one loads or none is left.
 */
public abstract class BaseAdManager<T extends IAdLoadTask> {

    protected final BuzzBreakTaskExecutor taskExecutor;
    protected final AdPreferencesManager adPreferencesManager;
    protected final EventManager eventManager;
    protected final GlobalAdManager globalAdManager;
    /**
     * The format name that each subclass passes to getAdConfig, such as "banner" or
     * "interstitial".
     */
    private final String format;

    /**
     * What the caller of a show method hears. unitId is the placement; adNetworkName is the
     * platform of the last ad tried, "" when no ad was tried.
     */
    public interface Listener {
        void onAdClosed();

        void onLoadFailed(String unitId, String adNetworkName, String message);
    }

    /**
     * Adds the loaded task to Listener, for managers that show or keep the task themselves.
     */
    protected interface LoadCallback<T> extends Listener {
        void onLoaded(T task);
    }

    protected BaseAdManager(String format, BuzzBreakTaskExecutor taskExecutor, AdPreferencesManager adPreferencesManager,
                            EventManager eventManager, GlobalAdManager globalAdManager) {
        this.format = format;
        this.taskExecutor = taskExecutor;
        this.adPreferencesManager = adPreferencesManager;
        this.eventManager = eventManager;
        this.globalAdManager = globalAdManager;
    }

    /**
     * Lets each subclass call its own factory method, since the factory has one method per format.
     */
    protected abstract T createTask(IAdLoadTaskFactory factory, AdSession session, AdInfo adInfo, TaskListener listener);

    protected void loadAd(Context context, String placement, LoadCallback<T> callback) {
        taskExecutor.execute(new BuzzBreakTask<String>(context) {
            @Override
            protected String run() throws BuzzBreakException {
                return getBuzzBreak().getAdConfig(placement, format);
            }

            @Override
            protected void onSucceeded(String config) {
                final AdGroup adGroup;
                try {
                    // The backend answers "" when the placement has no configuration.
                    adGroup = AdGroup.fromJSON(new JSONObject(config));
                } catch (JSONException e) {
                    callback.onLoadFailed(placement, "", "no ad config");
                    return;
                }
                adPreferencesManager.storeAdGroup(placement, adGroup);
                // optString gives an empty id when the settings have no ad_group_id.
                final AdSession session = new AdSession(placement, adGroup, adGroup.settings.optString("ad_group_id"));
                // The status stays LOADING until an ad is shown or every ad has failed; a
                // successful load does not change it.
                session.loadStatus = AdSession.AdStatus.LOADING;
                // Starts at index 0 with "no ad" and an empty platform, which is exactly what the
                // caller hears when the group has no ads.
                loadAt(context, session, new AdLoadingSession(adGroup), 0, callback, "no ad", "");
            }

            @Override
            protected void onFailed(BuzzBreakException e) {
                // A failed fetch stores nothing and reports an empty network name.
                callback.onLoadFailed(placement, "", e.getMessage());
            }
        });
    }

    /**
     * Loads the placement's ad and shows it as soon as it has loaded; the listener hears the close
     * or the failure.
     */
    protected void loadAndShow(Context context, String placement, Listener listener, Consumer<T> show) {
        loadAd(context, placement, new LoadCallback<T>() {
            @Override
            public void onLoaded(T task) {
                // Shows the ad right away on load; the listener never sees the task itself.
                show.accept(task);
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onLoadFailed(String unitId, String adNetworkName, String message) {
                listener.onLoadFailed(unitId, adNetworkName, message);
            }
        });
    }

    private void loadAt(Context context, AdSession session, AdLoadingSession loadingSession, int index,
                        LoadCallback<T> callback, String message, String platform) {
        // Reached when the list is used up. Example: ads A on X and B on Y fail with m1, then m2.
        // loadAt(1) carries m1 and X, loadAt(2) carries m2 and Y, and 2 >= 2 reports (placement,
        // Y, m2).
        if (index >= loadingSession.getAds().size()) {
            loadingSession.status = AdLoadingSession.AdLoadingStatus.LOAD_FAILURE;
            session.loadStatus = AdSession.AdStatus.LOAD_FAILED;
            callback.onLoadFailed(session.placementId, platform, message);
            return;
        }
        final TaskListener listener = new TaskListener(context, session, loadingSession, index, callback);
        // The factory is read anew for each ad. The task is set on the listener before load,
        // because a task may report from inside load, as EmptyAdTask does, and the callbacks use
        // that task.
        listener.task = createTask(globalAdManager.getAdLoadTaskFactory(), session, loadingSession.getAds().get(index), listener);
        // A task that fails inside load starts the next ad's load before this call returns.
        listener.task.load(context);
    }

    /**
     * Hears one task. It is each format's listener, so that one class serves the four managers.
     */
    protected final class TaskListener implements IBannerAdLoadTask.AdLoadListener, IInterstitialAdLoadTask.AdLoadListener,
            IRewardedVideoAdLoadTask.AdLoadListener, IAppOpenAdLoadTask.AdLoadListener {
        private final Context context;
        private final AdSession session;
        private final AdLoadingSession loadingSession;
        private final int index;
        private final LoadCallback<T> callback;
        /**
         * Set by loadAt right after createTask; onAdLoaded hands it on and onAdLoadFailed destroys
         * it.
         */
        private T task;

        private TaskListener(Context context, AdSession session, AdLoadingSession loadingSession, int index, LoadCallback<T> callback) {
            this.context = context;
            this.session = session;
            this.loadingSession = loadingSession;
            this.index = index;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded() {
            // The per-index status records which ad succeeded, and the overall status marks the
            // whole attempt as loaded.
            loadingSession.setStatus(index, AdLoadingSession.AdLoadingStatus.LOAD_SUCCESS);
            loadingSession.status = AdLoadingSession.AdLoadingStatus.LOAD_SUCCESS;
            callback.onLoaded(task);
        }

        @Override
        public void onAdLoadFailed(String message) {
            loadingSession.setStatus(index, AdLoadingSession.AdLoadingStatus.LOAD_FAILURE);
            // The failed task is destroyed before the next one is made, so at most one task per
            // session is loading at a time.
            task.destroy();
            // Passes this ad's message and platform forward, so that if it was the last ad they
            // become the reported failure.
            loadAt(context, session, loadingSession, index + 1, callback, message, loadingSession.getAds().get(index).platform());
        }

        @Override
        public void onAdShown() {
            session.loadStatus = AdSession.AdStatus.PLAYING;
        }

        @Override
        public void onAdClosed() {
            // IDLE marks that the shown ad has gone, and then the caller hears the close.
            session.loadStatus = AdSession.AdStatus.IDLE;
            callback.onAdClosed();
        }
    }
}
