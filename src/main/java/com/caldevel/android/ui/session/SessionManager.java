/*
 * Tracks whether the app has any started activity by counting starts minus stops across every
 * activity of the application. When the count goes from 0 to 1 it starts the home key tracker and
 * posts "on_app_open" with the starting activity's intent; when it drops back to 0 it stops the
 * tracker and posts "on_app_close". Resume and pause are forwarded to commonManager for each
 * activity. init must run before any activity starts, because homeKeyTracker is created only there
 * and onActivityStarted uses it.
 */
package com.caldevel.android.ui.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.caldevel.android.CommonManager;
import com.caldevel.android.common.event.GlobalEventCenter;

import timber.log.Timber;

public class SessionManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static final String KEY_ACTIVITY_INTENT = "activity_intent";

    private final CommonManager commonManager;

    /**
     * Activities now between onStart and onStop; moving from activity A to B starts B before A
     * stops, so the count goes 1, 2, 1 and no session end is reported.
     */
    private int activityCounter;

    private HomeKeyTracker homeKeyTracker;

    public SessionManager(CommonManager commonManager) {
        this.commonManager = commonManager;
    }

    public void init(Application application) {
        // From now on every activity of the app reports its lifecycle here.
        application.registerActivityLifecycleCallbacks(this);

        homeKeyTracker = new HomeKeyTracker(application);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.d("onActivityCreated: %s", activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.d("onActivityStarted: %s", activity);

        activityCounter += 1;
        // First started activity after none were visible: the session begins.
        if (activityCounter == 1) {
            this.homeKeyTracker.startTracker();

            Timber.d("ON_SESSION_START: %s", activity);

            Bundle args = new Bundle();
            // The intent of the activity that opened the session, so listeners can see how the app
            // was entered.
            args.putParcelable(KEY_ACTIVITY_INTENT, activity.getIntent());

            GlobalEventCenter.sendEventOnMainThread("on_app_open", args);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d("onActivityResumed: %s", activity);

        this.commonManager.onActivityResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.d("onActivityPaused: %s", activity);

        this.commonManager.onActivityPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.d("onActivityStopped: %s", activity);

        activityCounter -= 1;
        // The last visible activity stopped: the session ends.
        if (activityCounter == 0) {
            this.homeKeyTracker.stopTracker();

            // The home key result is read only for this log line.
            Timber.d("ON_SESSION_END: %s isHomeKeyPressed:%s", activity, homeKeyTracker.isHomeKeyPressed());

            GlobalEventCenter.sendEventOnMainThread("on_app_close");
        }
    }

    /**
     * Nothing is saved; the counter lives in this object, not in activity state.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.d("onActivityDestroyed: %s", activity);
    }
}
