/*
 * Counts started activities to detect when the app enters and leaves the foreground, and forwards
 * pause and resume to the Adjust SDK when an app token is configured. The first start, when the
 * count goes from 0 to 1, registers a home key receiver and sends "on_app_open" with the
 * activity's intent. The last stop, when it goes from 1 to 0, unregisters the receiver and sends
 * "on_app_close". It must be registered for activity lifecycle callbacks, and the count relies on
 * start and stop calls arriving in pairs.
 */
package com.gallarel.android.ui.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.caldevel.android.CommonContext;
import com.caldevel.android.CommonManager;
import com.caldevel.android.common.event.GlobalEventCenter;
import com.caldevel.android.common.utils.CrashUtils;

import com.adjust.sdk.Adjust;

import homekey.HomeKeyMonitor;
import homekey.HomeKeyReceiver;

import java.util.Objects;

import timber.log.Timber;

public class SessionManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final CommonManager commonManager;

    /**
     * Number of activities started but not yet stopped. For example, A starts (1, session opens),
     * B starts (2), A stops (1), B stops (0, session closes). Because Android starts the next
     * activity before stopping the previous one, switching screens never reaches 0.
     */
    public int activeActivityCount;

    /**
     * Created on the first session start and kept afterwards, while its receiver is replaced each
     * session.
     */
    public HomeKeyMonitor homeKeyMonitor;

    public SessionManager(@NonNull CommonManager commonManager) {
        this.commonManager = commonManager;
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        Timber.d("onActivityCreated: %s", activity);
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity,
                                                  @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        Timber.d("onActivityDestroyed: %s", activity);
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        Timber.d("onActivityPaused: %s", activity);
        // Throws NullPointerException if commonManager is null.
        Objects.requireNonNull(commonManager);
        // Adjust is only notified when a token is present.
        if (CommonContext.getInstance().adjustAppToken() != null) {
            Adjust.onPause();
        }
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        Timber.d("onActivityResumed: %s", activity);
        Objects.requireNonNull(commonManager);
        if (CommonContext.getInstance().adjustAppToken() != null) {
            Adjust.onResume();
        }
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        Timber.d("onActivityStarted: %s", activity);

        activeActivityCount++;

        // the first started activity opens a session
        if (activeActivityCount == 1) {
            if (homeKeyMonitor == null) {
                homeKeyMonitor = new HomeKeyMonitor(activity.getApplicationContext());
            }
            // Clears a press left over from the previous session.
            homeKeyMonitor.homeKeyPressed = false;
            if (homeKeyMonitor.receiver == null) {
                homeKeyMonitor.receiver = new HomeKeyReceiver(homeKeyMonitor);
            }
            // Registered on the application context so it is not tied to one activity.
            homeKeyMonitor.context.getApplicationContext().registerReceiver(
                    homeKeyMonitor.receiver, homeKeyMonitor.intentFilter);
            Timber.d("ON_SESSION_START: %s", activity);
            Bundle bundle = new Bundle();
            bundle.putParcelable("activity_intent", activity.getIntent());
            GlobalEventCenter.sendEventOnMainThread("on_app_open", bundle);
        }
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        Timber.d("onActivityStopped: %s", activity);

        activeActivityCount--;

        // the last stopped activity closes the session
        if (activeActivityCount == 0) {
            if (homeKeyMonitor.receiver != null) {
                try {
                    homeKeyMonitor.context.getApplicationContext().unregisterReceiver(homeKeyMonitor.receiver);
                } catch (IllegalArgumentException e) {
                    CrashUtils.logException(e);
                }
                // Nulled so that the next session start creates and registers a new receiver.
                homeKeyMonitor.receiver = null;
            }
            Timber.d("ON_SESSION_END: %s isHomeKeyPressed:%s", activity, homeKeyMonitor.homeKeyPressed);
            GlobalEventCenter.sendEventOnMainThread("on_app_close");
        }
    }
}
