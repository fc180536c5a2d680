/*
 * Stand-in for a Pangle rewarded video ad (an ad service, not rebuilt here): see PangleAdTask.
 */
package com.caldevel.android.ad_adapter.pangle.rewarded_video.task;

import android.app.Activity;

import com.caldevel.android.ad.rewarded_video.task.IRewardedVideoAdLoadTask;
import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad_adapter.pangle.PangleAdTask;
import com.caldevel.android.models.AdInfo;

public class PangleRewardedVideoAdTask extends PangleAdTask implements IRewardedVideoAdLoadTask {

    public PangleRewardedVideoAdTask(AdSession session, AdInfo adInfo, IRewardedVideoAdLoadTask.AdLoadListener listener) {
        super(adInfo, listener);
    }

    @Override
    public void show(Activity activity) {
        showFullScreen();
    }
}
