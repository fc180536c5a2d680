/*
 * Adds an app-open show step to the common load task, with a listener type of its own for the
 * factory's signature.
 */
package com.caldevel.android.ad.app_open.task;

import android.app.Activity;

import com.caldevel.android.ad.base.IAdLoadTask;

/**
 * An app-open ad's load task: show opens the loaded ad over the activity.
 */
public interface IAppOpenAdLoadTask extends IAdLoadTask {
    void show(Activity activity);

    interface AdLoadListener extends IAdLoadTask.AdLoadListener {
    }
}
