/*
 * Adds show to the shared load task, plus a listener type that declares nothing beyond the base
 * one.
 */
package com.caldevel.android.ad.interstitial.task;

import android.app.Activity;

import com.caldevel.android.ad.base.IAdLoadTask;

/**
 * An interstitial ad's load task: show opens the loaded ad over the activity.
 */
public interface IInterstitialAdLoadTask extends IAdLoadTask {
    void show(Activity activity);

    interface AdLoadListener extends IAdLoadTask.AdLoadListener {
    }
}
