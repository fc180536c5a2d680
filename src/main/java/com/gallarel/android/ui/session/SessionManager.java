package com.gallarel.android.ui.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.n_2;

import analytics.AnalyticsSettings;
import analytics.TrackerConfig;

import com.adjust.sdk.Adjust;

import events.EventLogger;

import homekey.HomeKeyMonitor;
import homekey.HomeKeyReceiver;

import java.util.Objects;

import kf.a_2;

import logging.Logger;

/**
 * Counts started activities to find session start (0 to 1) and session end (1 to 0).
 */
public class SessionManager implements n_2, Application.ActivityLifecycleCallbacks {
    public final TrackerConfig trackerConfig;

    public int activeActivityCount;

    public HomeKeyMonitor homeKeyMonitor;

    public SessionManager(@NonNull TrackerConfig trackerConfig) {
        this.trackerConfig = trackerConfig;
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        a_2.a_5.a("onActivityCreated: %s", activity);
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity,
                                                  @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        a_2.a_5.a("onActivityDestroyed: %s", activity);
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        a_2.a_5.a("onActivityPaused: %s", activity);
        // Throws NullPointerException if trackerConfig is null.
        Objects.requireNonNull(trackerConfig);
        // Adjust is paused and resumed only when an Adjust token is set.
        if (AnalyticsSettings.getInstance().getAdjustToken() != null) {
            Adjust.onPause();
        }
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        a_2.a_5.a("onActivityResumed: %s", activity);
        Objects.requireNonNull(trackerConfig);
        if (AnalyticsSettings.getInstance().getAdjustToken() != null) {
            Adjust.onResume();
        }
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        a_2.a_5.a("onActivityStarted: %s", activity);

        activeActivityCount++;

        // the first started activity opens a session
        if (activeActivityCount == 1) {
            homeKeyMonitor.homeKeyPressed = false;
            if (homeKeyMonitor.receiver == null) {
                homeKeyMonitor.receiver = new HomeKeyReceiver(homeKeyMonitor);
            }
            homeKeyMonitor.context.getApplicationContext().registerReceiver(
                    homeKeyMonitor.receiver, homeKeyMonitor.intentFilter);
            a_2.a_5.a("ON_SESSION_START: %s", activity);
            Bundle bundle = new Bundle();
            // Logs the intent of the activity that opened the session.
            bundle.putParcelable("activity_intent", activity.getIntent());
            EventLogger.logEventWithParams("on_app_open", bundle);
        }
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        a_2.a_5.a("onActivityStopped: %s", activity);

        activeActivityCount--;

        // the last stopped activity closes the session
        if (activeActivityCount == 0) {
            if (homeKeyMonitor.receiver != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. That is logged rather than thrown, and the field is cleared either
                // way, so the next session builds a new receiver.
                try {
                    homeKeyMonitor.context.getApplicationContext().unregisterReceiver(homeKeyMonitor.receiver);
                } catch (IllegalArgumentException e) {
                    Logger.logException(e);
                }
                homeKeyMonitor.receiver = null;
            }
            // homeKeyPressed is read here before the next session start resets it.
            a_2.a_5.a("ON_SESSION_END: %s isHomeKeyPressed:%s", activity, homeKeyMonitor.homeKeyPressed);
            EventLogger.logEvent("on_app_close");
        }
    }
}
