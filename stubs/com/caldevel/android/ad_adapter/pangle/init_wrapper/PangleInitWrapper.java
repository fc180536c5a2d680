/*
 * Stand-in for the Pangle ad network's initialisation (an ad service, not rebuilt here): it only
 * marks the network as initialised, and the Pangle stand-in tasks load only after that.
 */
package com.caldevel.android.ad_adapter.pangle.init_wrapper;

import android.content.Context;

import com.caldevel.android.ad.base.IAdInitWrapper;

public class PangleInitWrapper implements IAdInitWrapper {

    private static volatile boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    @Override
    public void init(Context context, boolean isDebug) {
        initialized = true;
    }
}
