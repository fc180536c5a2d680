/*
 * One ad network's startup step, given the app's debug flag.
 */
package com.caldevel.android.ad.base;

import android.content.Context;

/**
 * Initialises one ad network; GlobalAdManager.init runs each one the factory lists.
 */
public interface IAdInitWrapper {
    void init(Context context, boolean isDebug);
}
