/*
 * Declares the load task and its listener. In BaseAdManager a failure leads to destroy and then
 * the next ad, and a success hands the task on to the show step.
 */
package com.caldevel.android.ad.base;

import android.content.Context;

/**
 * What the four formats' load tasks share: one ad of one network, loaded once, then shown by its
 * format's show method. The task reports through the listener it was made with.
 */
public interface IAdLoadTask {
    void load(Context context);

    void destroy();

    interface AdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed(String message);

        void onAdShown();

        void onAdClosed();
    }
}
