/*
 * A banner task whose load always fails through EmptyAdTask, so loadBanner never records it and
 * never calls this empty show.
 */
package com.caldevel.android.ad.banner.task;

import android.view.ViewGroup;

import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad.base.EmptyAdTask;
import com.caldevel.android.models.AdInfo;

public class EmptyBannerAdTask extends EmptyAdTask implements IBannerAdLoadTask {
    public EmptyBannerAdTask(AdSession session, AdInfo adInfo, IBannerAdLoadTask.AdLoadListener listener) {
        super(session, adInfo, listener);
    }

    @Override
    public void show(ViewGroup container) {
    }
}
