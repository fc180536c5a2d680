/*
 * Adds a banner show step to the common load task, with a listener type of its own for the
 * factory's signature.
 */
package com.caldevel.android.ad.banner.task;

import android.view.ViewGroup;

import com.caldevel.android.ad.base.IAdLoadTask;

/**
 * A banner ad's load task: show puts the loaded banner into the container.
 */
public interface IBannerAdLoadTask extends IAdLoadTask {
    void show(ViewGroup container);

    interface AdLoadListener extends IAdLoadTask.AdLoadListener {
    }
}
