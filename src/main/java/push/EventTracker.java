/*
 * Exposes the inherited logEvent under the name track and passes the push id, event name, raw JSON
 * and extra properties through unchanged. The constructor only forwards the context and task
 * executor to the superclass.
 */
package push;

import android.content.Context;

import com.caldevel.android.api.BuzzBreakTaskExecutor;

import java.util.HashMap;

import l9.PushEventLogger;

/**
 * Sends push events (received, opened) to the backend off the main thread, through the program's
 * push-event logger; a failure is only logged.
 */
public class EventTracker extends PushEventLogger {

    public EventTracker(Context context, BuzzBreakTaskExecutor executor) {
        super(context, executor);
    }

    public void track(String pushId, String event, String rawJson, HashMap<String, Object> properties) {
        logEvent(pushId, event, rawJson, properties);
    }
}
