/*
 * Holds the four managers the concrete application receives by injection, and offers
 * isMainProcess, which compares the current process name with the package name.
 */
package com.caldevel.android.ui.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.caldevel.android.CommonManager;
import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.ui.BaseManager;

import javax.inject.Inject;

/**
 * Base of the app's Application. The subclass builds the components and injects these fields.
 */
public abstract class BaseApplication extends Application {

    @Inject protected BaseManager baseManager;
    @Inject protected CommonManager commonManager;
    @Inject protected GlobalAdManager globalAdManager;
    @Inject protected OfferWallManager offerWallManager;

    /**
     * True in the app's own process, false in the extra processes some SDKs start.
     */
    protected boolean isMainProcess() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // With no process list available the answer defaults to true, as it also does when this
        // pid is not found below.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                // Extra processes declared as android:process=":name" run under package:name, for
                // example com.example.app:push, which does not equal the package name.
                return getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
