/*
 * Stand-in for a Pangle interstitial ad (an ad service, not rebuilt here): see PangleAdTask.
 */
package com.caldevel.android.ad_adapter.pangle.interstitial.task;

import android.app.Activity;

import com.caldevel.android.ad.interstitial.task.IInterstitialAdLoadTask;
import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad_adapter.pangle.PangleAdTask;
import com.caldevel.android.models.AdInfo;

public class PangleInterstitialAdTask extends PangleAdTask implements IInterstitialAdLoadTask {

    public PangleInterstitialAdTask(AdSession session, AdInfo adInfo, IInterstitialAdLoadTask.AdLoadListener listener) {
        super(adInfo, listener);
    }

    @Override
    public void show(Activity activity) {
        showFullScreen();
    }
}
