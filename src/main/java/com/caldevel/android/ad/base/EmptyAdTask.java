/*
 * A load task that never loads: load reports failure through its listener at once and names the
 * ad's platform, and destroy has nothing to free.
 */
package com.caldevel.android.ad.base;

import android.content.Context;

import com.caldevel.android.models.AdInfo;

/**
 * The task of an ad whose platform no adapter serves: its load fails at once, so the manager
 * moves on to the next ad.
 */
public abstract class EmptyAdTask implements IAdLoadTask {
    private final AdInfo adInfo;
    /**
     * Called synchronously from load, so the listener must be ready before load runs.
     */
    private final AdLoadListener listener;

    protected EmptyAdTask(AdSession session, AdInfo adInfo, AdLoadListener listener) {
        this.adInfo = adInfo;
        this.listener = listener;
    }

    @Override
    public void load(Context context) {
        listener.onAdLoadFailed("no ad adapter for platform " + adInfo.platform());
    }

    @Override
    public void destroy() {
    }
}
