/*
 * Stand-in for a Pangle ad (an ad service, not rebuilt here): once PangleInitWrapper has run, every
 * ad loads at once; a full-screen ad reports shown and then closed when shown. Results go to the
 * project's AdLoadListener.
 */
package com.caldevel.android.ad_adapter.pangle;

import android.content.Context;

import com.caldevel.android.ad.base.IAdLoadTask;
import com.caldevel.android.ad_adapter.pangle.init_wrapper.PangleInitWrapper;
import com.caldevel.android.models.AdInfo;

public abstract class PangleAdTask implements IAdLoadTask {

    protected final AdInfo adInfo;
    protected final AdLoadListener listener;

    protected PangleAdTask(AdInfo adInfo, AdLoadListener listener) {
        this.adInfo = adInfo;
        this.listener = listener;
    }

    @Override
    public void load(Context context) {
        if (PangleInitWrapper.isInitialized()) {
            listener.onAdLoaded();
        } else {
            listener.onAdLoadFailed("Pangle is not initialised");
        }
    }

    @Override
    public void destroy() {
    }

    protected void showFullScreen() {
        listener.onAdShown();
        listener.onAdClosed();
    }
}
