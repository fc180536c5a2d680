/*
 * Gives the interstitial format a task that keeps the shared EmptyAdTask behaviour and has a show
 * that does nothing.
 */
package com.caldevel.android.ad.interstitial.task;

import android.app.Activity;

import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad.base.EmptyAdTask;
import com.caldevel.android.models.AdInfo;

public class EmptyInterstitialAdTask extends EmptyAdTask implements IInterstitialAdLoadTask {
    public EmptyInterstitialAdTask(AdSession session, AdInfo adInfo, IInterstitialAdLoadTask.AdLoadListener listener) {
        super(session, adInfo, listener);
    }

    /**
     * Opens nothing over the activity and calls no listener.
     */
    @Override
    public void show(Activity activity) {
    }
}
