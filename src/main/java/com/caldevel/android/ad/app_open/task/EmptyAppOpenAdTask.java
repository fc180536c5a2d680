/*
 * An app-open task whose load always fails through EmptyAdTask, so the manager moves on and never
 * calls this empty show.
 */
package com.caldevel.android.ad.app_open.task;

import android.app.Activity;

import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad.base.EmptyAdTask;
import com.caldevel.android.models.AdInfo;

public class EmptyAppOpenAdTask extends EmptyAdTask implements IAppOpenAdLoadTask {
    public EmptyAppOpenAdTask(AdSession session, AdInfo adInfo, IAppOpenAdLoadTask.AdLoadListener listener) {
        super(session, adInfo, listener);
    }

    @Override
    public void show(Activity activity) {
    }
}
