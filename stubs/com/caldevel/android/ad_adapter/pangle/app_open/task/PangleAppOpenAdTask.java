/*
 * Stand-in for a Pangle app-open ad (an ad service, not rebuilt here): see PangleAdTask.
 */
package com.caldevel.android.ad_adapter.pangle.app_open.task;

import android.app.Activity;

import com.caldevel.android.ad.app_open.task.IAppOpenAdLoadTask;
import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad_adapter.pangle.PangleAdTask;
import com.caldevel.android.models.AdInfo;

public class PangleAppOpenAdTask extends PangleAdTask implements IAppOpenAdLoadTask {

    public PangleAppOpenAdTask(AdSession session, AdInfo adInfo, IAppOpenAdLoadTask.AdLoadListener listener) {
        super(adInfo, listener);
    }

    @Override
    public void show(Activity activity) {
        showFullScreen();
    }
}
