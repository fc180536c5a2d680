/*
 * Tracks whether any of the app's activities is started. The first start becomes an on_app_open
 * event and the last stop becomes on_app_close, both sent through GlobalEventCenter. It must be
 * registered as activity lifecycle callbacks for activityCount, its only changing state, to move.
 * Pause and resume are forwarded to Adjust only while an Adjust app token is configured. The other
 * callbacks just log.
 */
package star.coin.app.ui.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.adjust.sdk.Adjust;

import com.caldevel.android.CommonContext;
import com.caldevel.android.CommonManager;
import com.caldevel.android.common.event.GlobalEventCenter;

import timber.log.Timber;

public class SessionManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final CommonManager commonManager;
    // Number of started activities; a session lasts while it is above zero.
    public int activityCount;

    public SessionManager(@NonNull final CommonManager commonManager) {
        this.commonManager = commonManager;
    }

    @Override
    public final void onActivityCreated(
            @NonNull final Activity activity,
            final Bundle state) {
        Timber.d("onActivityCreated: %s", activity);
    }

    @Override
    public final void onActivityDestroyed(
            @NonNull final Activity activity) {
        Timber.d("onActivityDestroyed: %s", activity);

    }

    @Override
    public final void onActivitySaveInstanceState(
        @NonNull final Activity activity,
        @NonNull final Bundle outState) {
    }

    @Override
    public final void onActivityPaused(
            @NonNull final Activity activity) {
        Timber.d("onActivityPaused: %s", activity);
        if (CommonContext.getInstance().adjustAppToken() != null) {
            Adjust.onPause();
        }
    }

    @Override
    public final void onActivityResumed(
            @NonNull final Activity activity) {
        Timber.d("onActivityResumed: %s", activity);
        if (CommonContext.getInstance().adjustAppToken() != null) {
            Adjust.onResume();
        }
    }

    @Override
    public final void onActivityStarted(
            @NonNull final Activity activity) {
        Timber.d("onActivityStarted: %s", activity);
        // Example: activity A starts (count 1, on_app_open sent). B starts before A stops (count
        // 2, nothing sent). A stops (count 1). So moving between screens inside the app never
        // opens a new session.
        activityCount += 1;
        if (activityCount == 1) {
            Timber.d("ON_SESSION_START: %s", activity);
            Bundle bundle = new Bundle();
            // The starting activity's intent travels with the event, so receivers get the intent
            // the app was opened with.
            bundle.putParcelable("activity_intent", activity.getIntent());
            GlobalEventCenter.sendEventOnMainThread("on_app_open", bundle);
        }
    }

    @Override
    public final void onActivityStopped(
            @NonNull final Activity activity) {
        Timber.d("onActivityStopped: %s", activity);
        // Depends on every start being matched by one stop. An extra stop would take the count
        // below zero, and the next start would then not reach one.
        activityCount -= 1;
        if (activityCount == 0) {
            Timber.d("ON_SESSION_END: %s", activity);
            GlobalEventCenter.sendEventOnMainThread("on_app_close");
        }
    }


}
