/*
 * Subclasses PushHandler with a shared NotificationDisplayer and the EventTracker, and gives two
 * inherited calls new names: one for after a notification is posted and one for when a
 * notification is tapped. The extra key of the tap intent is shared with NotificationDisplayer.
 */
package push;

import android.content.Context;
import android.content.Intent;

import com.caldevel.android.data.CommonPreferencesManager;

import l9.PushHandler;

import org.json.JSONObject;

/**
 * Push handling of the gallarel version: the program's push handling under the names the gallarel
 * service and trampoline call. A push is the JSON of the message's "data" entry: push_id, title,
 * message, and its target: type "start_web_page" with url, or type "select_tab" with tab (the
 * launcher opens on it). Its notification opens the gallarel trampoline.
 */
public class NotificationHandler extends PushHandler {
    /**
     * Package-private key under which NotificationDisplayer stores the whole push JSON as a
     * string. The side that opens the push must read the same key.
     */
    static final String EXTRA_PUSH = "data";

    public final push.NotificationDisplayer displayer = new push.NotificationDisplayer();
    /**
     * Exposed publicly. The same instance is also handed to the superclass.
     */
    public final EventTracker eventTracker;

    public NotificationHandler(Context context, CommonPreferencesManager settings, EventTracker eventTracker) {
        super(context, settings, eventTracker);
        this.eventTracker = eventTracker;
    }

    /**
     * Remembers the push id, so the same push delivered again is not shown twice.
     */
    public void onDisplayed(JSONObject push) {
        onNotificationDisplayed(push);
    }

    /**
     * Logs the open of a tapped push and starts its target in a new task.
     */
    public void handleIntent(Intent intent) {
        handleNotificationOpened(intent);
    }
}
