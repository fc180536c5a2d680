/*
 * Makes a concrete load task for each ad, with one method per format so that each manager's
 * createTask can call its own. It also lists the ad networks to initialise.
 */
package com.caldevel.android.ad.base;

import androidx.annotation.NonNull;

import com.caldevel.android.ad.app_open.task.IAppOpenAdLoadTask;
import com.caldevel.android.ad.banner.task.IBannerAdLoadTask;
import com.caldevel.android.ad.interstitial.task.IInterstitialAdLoadTask;
import com.caldevel.android.ad.rewarded_video.task.IRewardedVideoAdLoadTask;
import com.caldevel.android.models.AdInfo;

import java.util.List;

/**
 * The program's choice of load task for each ad, handed to GlobalAdManager.setAdLoadTaskFactory.
 */
public interface IAdLoadTaskFactory {
    /**
     * Marked non-null because loadAt calls load on the result with no check; the Empty task
     * classes fill this role for platforms with no adapter.
     */
    @NonNull
    IRewardedVideoAdLoadTask createRewardedVideoAdTask(AdSession session, AdInfo adInfo, IRewardedVideoAdLoadTask.AdLoadListener listener);

    @NonNull
    IBannerAdLoadTask createBannerAdTask(AdSession session, AdInfo adInfo, IBannerAdLoadTask.AdLoadListener listener);

    @NonNull
    IInterstitialAdLoadTask createInterstitialAdTask(AdSession session, AdInfo adInfo, IInterstitialAdLoadTask.AdLoadListener listener);

    @NonNull
    IAppOpenAdLoadTask createAppOpenAdTask(AdSession session, AdInfo adInfo, IAppOpenAdLoadTask.AdLoadListener listener);

    /**
     * An empty list makes GlobalAdManager.init do nothing.
     */
    @NonNull
    List<IAdInitWrapper> getAdInitWrappers();
}
