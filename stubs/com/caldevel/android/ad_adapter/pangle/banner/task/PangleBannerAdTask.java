/*
 * Stand-in for a Pangle banner (an ad service, not rebuilt here): shows a plain text view naming
 * the ad unit in the container.
 */
package com.caldevel.android.ad_adapter.pangle.banner.task;

import android.view.ViewGroup;
import android.widget.TextView;

import com.caldevel.android.ad.banner.task.IBannerAdLoadTask;
import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad_adapter.pangle.PangleAdTask;
import com.caldevel.android.models.AdInfo;

public class PangleBannerAdTask extends PangleAdTask implements IBannerAdLoadTask {

    private TextView bannerView;

    public PangleBannerAdTask(AdSession session, AdInfo adInfo, IBannerAdLoadTask.AdLoadListener listener) {
        super(adInfo, listener);
    }

    @Override
    public void show(ViewGroup container) {
        bannerView = new TextView(container.getContext());
        bannerView.setText("Pangle banner " + adInfo.getAdUnitId());
        container.addView(bannerView);
        listener.onAdShown();
    }

    @Override
    public void destroy() {
        if (bannerView != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
