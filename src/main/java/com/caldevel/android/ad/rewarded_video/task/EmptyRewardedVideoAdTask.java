/*
 * Gives the rewarded video format a task that keeps the shared EmptyAdTask behaviour and has a
 * show that does nothing.
 */
package com.caldevel.android.ad.rewarded_video.task;

import android.app.Activity;

import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad.base.EmptyAdTask;
import com.caldevel.android.models.AdInfo;

public class EmptyRewardedVideoAdTask extends EmptyAdTask implements IRewardedVideoAdLoadTask {
    public EmptyRewardedVideoAdTask(AdSession session, AdInfo adInfo, IRewardedVideoAdLoadTask.AdLoadListener listener) {
        super(session, adInfo, listener);
    }

    /**
     * Plays nothing over the activity and calls no listener.
     */
    @Override
    public void show(Activity activity) {
    }
}
