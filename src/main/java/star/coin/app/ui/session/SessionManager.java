package star.coin.app.ui.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.adjust.sdk.Adjust;

import g9.AnalyticsLogger;

import ma.a_2;

import r8.AppStateHolder;
import r8.AppStateStore;

/**
 * Tracks app-level open and close from activity callbacks and forwards pause and resume to Adjust.
 */
public class SessionManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final AppStateStore appState;
    // Number of started activities; a session lasts while it is above zero.
    public int activityCount;

    public SessionManager(@NonNull final AppStateStore appState) {
        this.appState = appState;
    }

    @Override
    public final void onActivityCreated(
            @NonNull final Activity activity,
            final Bundle state) {
        a_2.a.a("onActivityCreated: %s", activity);
    }

    @Override
    public final void onActivityDestroyed(
            @NonNull final Activity activity) {
        a_2.a.a("onActivityDestroyed: %s", activity);

    }

    @Override
    public final void onActivitySaveInstanceState(
        @NonNull final Activity activity,
        @NonNull final Bundle outState) {
    }

    @Override
    public final void onActivityPaused(
            @NonNull final Activity activity) {
        a_2.a.a("onActivityPaused: %s", activity);
        // Adjust is only told about pause when a tracking config is present.
        if (AppStateHolder.getInstance().getTrackingConfig() != null) {
            Adjust.onPause();
        }
    }

    @Override
    public final void onActivityResumed(
            @NonNull final Activity activity) {
        a_2.a.a("onActivityResumed: %s", activity);
        // Same condition as onActivityPaused, so resume and pause calls stay paired.
        if (AppStateHolder.getInstance().getTrackingConfig() != null) {
            Adjust.onResume();
        }
    }

    @Override
    public final void onActivityStarted(
            @NonNull final Activity activity) {
        a_2.a.a("onActivityStarted: %s", activity);
        activityCount += 1;
        // Only the first started activity opens a session. Moving between activities keeps the
        // count above zero, because the next activity starts before the previous one stops.
        if (activityCount == 1) {
            a_2.a.a("ON_SESSION_START: %s", activity);
            Bundle bundle = new Bundle();
            // The intent of the activity that opened the session is attached to the open event.
            bundle.putParcelable("activity_intent", activity.getIntent());
            AnalyticsLogger.logEvent("on_app_open", bundle);
        }
    }

    @Override
    public final void onActivityStopped(
            @NonNull final Activity activity) {
        a_2.a.a("onActivityStopped: %s", activity);
        activityCount -= 1;
        // Fires once, when the last started activity stops.
        if (activityCount == 0) {
            a_2.a.a("ON_SESSION_END: %s", activity);
            AnalyticsLogger.logSimpleEvent("on_app_close");
        }
    }


}
