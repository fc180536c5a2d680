/*
 * Keeps the debug flag given at construction and the ad load task factory that the program sets
 * afterwards. init passes the flag to each of the factory's init wrappers. The ad managers read
 * the factory through getAdLoadTaskFactory each time they make a task.
 */
package com.caldevel.android.ad;

import android.content.Context;

import com.caldevel.android.ad.base.IAdInitWrapper;
import com.caldevel.android.ad.base.IAdLoadTaskFactory;

/**
 * Holds the program's ad load task factory, which the four ad managers make their tasks with, and
 * initialises the ad networks it lists.
 */
public class GlobalAdManager {

    private final boolean isDebug;

    private IAdLoadTaskFactory adLoadTaskFactory;

    public GlobalAdManager(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * The program hands its factory in before any ad is loaded.
     */
    public void setAdLoadTaskFactory(IAdLoadTaskFactory adLoadTaskFactory) {
        this.adLoadTaskFactory = adLoadTaskFactory;
    }

    public IAdLoadTaskFactory getAdLoadTaskFactory() {
        return adLoadTaskFactory;
    }

    /**
     * Initialises each ad network of the factory's getAdInitWrappers().
     */
    public void init(Context context) {
        // setAdLoadTaskFactory must run first, since this line reads the factory.
        for (IAdInitWrapper wrapper : adLoadTaskFactory.getAdInitWrappers()) {
            wrapper.init(context, isDebug);
        }
    }
}
