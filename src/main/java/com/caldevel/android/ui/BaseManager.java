/*
 * init registers an on_app_open handler that stamps sessionStartMillis and an on_app_close handler
 * that reads it back, then starts session tracking through sessionManager; the two handlers share
 * state only through that field.
 */
package com.caldevel.android.ui;

import android.app.Application;
import android.os.SystemClock;

import com.caldevel.android.CommonManager;
import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.common.event.GlobalEventCenter;
import com.caldevel.android.ui.data.BasePreferencesManager;
import com.caldevel.android.ui.session.SessionManager;
import com.caldevel.android.ui.utils.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * App-level coordinator: starts session tracking and logs each app session, "app_open" when it
 * starts and "user_time" with its length in seconds when it ends.
 */
public class BaseManager {

    private final BasePreferencesManager basePreferencesManager;
    private final CommonManager commonManager;
    private final EventManager eventManager;
    private final GlobalAdManager globalAdManager;
    private final SessionManager sessionManager;

    /**
     * elapsedRealtime value at the last on_app_open; that clock keeps counting through device
     * sleep, unlike uptimeMillis, so time spent with the screen off still counts toward the
     * session.
     */
    private long sessionStartMillis;

    public BaseManager(BasePreferencesManager basePreferencesManager, CommonManager commonManager,
                       EventManager eventManager, GlobalAdManager globalAdManager, SessionManager sessionManager) {
        this.basePreferencesManager = basePreferencesManager;
        this.commonManager = commonManager;
        this.eventManager = eventManager;
        this.globalAdManager = globalAdManager;
        this.sessionManager = sessionManager;
    }

    public void init(Application application) {
        GlobalEventCenter.register("on_app_open", (event, args) -> {
            sessionStartMillis = SystemClock.elapsedRealtime();
            eventManager.logEvent(Constants.EVENT_APP_OPEN, null);
        });
        GlobalEventCenter.register("on_app_close", (event, args) -> {
            Map<String, Object> payload = new HashMap<>();
            // Integer division truncates: an open at 10,000 ms and a close at 75,500 ms log 65
            // seconds, not 65.5.
            payload.put(Constants.KEY_DURATION_IN_SECONDS, (SystemClock.elapsedRealtime() - sessionStartMillis) / 1000);
            eventManager.logEvent(Constants.EVENT_USER_TIME, payload);
        });
        // Tracking starts only after both handlers are registered, so any open or close event it
        // raises from then on is received.
        sessionManager.init(application);
    }
}
