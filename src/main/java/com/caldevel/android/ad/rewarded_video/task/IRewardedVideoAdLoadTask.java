/*
 * Adds show to the shared load task, plus a listener type that declares nothing beyond the base
 * one.
 */
package com.caldevel.android.ad.rewarded_video.task;

import android.app.Activity;

import com.caldevel.android.ad.base.IAdLoadTask;

/**
 * A rewarded video ad's load task: show plays the loaded video over the activity.
 */
public interface IRewardedVideoAdLoadTask extends IAdLoadTask {
    void show(Activity activity);

    interface AdLoadListener extends IAdLoadTask.AdLoadListener {
    }
}
