package push;

import android.content.Context;
import android.content.Intent;

import com.caldevel.android.common.utils.CrashUtils;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.ui.web.WheelWebViewActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push handling of the gallarel version. A push is the JSON of the message's "data" entry:
 * push_id, title, message, and its target: type "start_web_page" with url, or type "select_tab"
 * with tab (the launcher opens on it).
 */
public class NotificationHandler {
    static final String EXTRA_PUSH = "data";

    public final NotificationDisplayer displayer = new NotificationDisplayer();
    public final Context context;
    public final CommonPreferencesManager settings;
    public final EventTracker eventTracker;

    public NotificationHandler(Context context, CommonPreferencesManager settings, EventTracker eventTracker) {
        this.context = context;
        this.settings = settings;
        this.eventTracker = eventTracker;
    }

    /**
     * Remembers the push id, so the same push delivered again is not shown twice.
     */
    public void onDisplayed(JSONObject push) {
        if (push.has("push_id")) {
            settings.markNotificationHasShown(push.optString("push_id"));
        }
    }

    /**
     * Logs the open of a tapped push and starts its target in a new task.
     */
    public void handleIntent(Intent intent) {
        final String data = intent.getStringExtra(EXTRA_PUSH);
        if (data == null) {
            return;
        }
        try {
            final JSONObject push = new JSONObject(data);
            eventTracker.track(push.optString("push_id"), "notification_opened", data, new HashMap<>());
            final Intent target;
            if ("start_web_page".equals(push.optString("type"))) {
                target = new Intent(context, WheelWebViewActivity.class).putExtra("url", push.getString("url"));
            } else {
                target = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (target == null) {
                    return;
                }
                target.putExtra("tab", push.optString("tab", null));
            }
            context.startActivity(target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (JSONException e) {
            CrashUtils.logException(e);
        }
    }
}
