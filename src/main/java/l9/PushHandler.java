/*
 * Turns pushes into notifications and handles taps on them. NotificationDisplayer shows a push
 * unless its id is in the preferences' shown-cache or notifications are disabled.
 * onNotificationDisplayed adds the id to that cache, because display itself writes nothing.
 * handleNotificationOpened parses the data extra that the notification carried, logs the open and
 * starts the target. The fields are public, so other code shares this displayer, preferences and
 * logger.
 */
package l9;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.caldevel.android.CommonContext;
import com.caldevel.android.common.utils.CrashUtils;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.ui.utils.Constants;
import com.caldevel.android.ui.web.WheelWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import star.coin.app.notification.FCMNotificationOpenedReceiver;

/**
 * The app's push handling. A push is the JSON of the message's "data" entry: push_id, title,
 * message, and its target: type start_web_page with url (share_url optional), or type select_tab
 * with tab.
 */
public class PushHandler {

    /**
     * Each handler has one displayer, and the displayer keeps no state.
     */
    public final NotificationDisplayer notificationDisplayer = new NotificationDisplayer();
    public final Context context;
    public final CommonPreferencesManager settings;
    public final PushEventLogger eventLogger;

    public PushHandler(Context context, CommonPreferencesManager settings, PushEventLogger eventLogger) {
        this.context = context;
        this.settings = settings;
        this.eventLogger = eventLogger;
    }

    /**
     * Remembers the push id in the shown-cache, so a push delivered again is not shown twice.
     */
    public void onNotificationDisplayed(JSONObject push) {
        // A push without push_id is never cached, so it can show again each time it arrives.
        if (push.has("push_id")) {
            settings.markNotificationHasShown(push.optString("push_id"));
        }
    }

    /**
     * Logs the open and starts the target: the web page, or the launcher on the given tab.
     */
    public void handleNotificationOpened(Intent intent) {
        // The data extra is the push JSON that display put in the tap intent; an intent without it
        // is ignored.
        final String data = intent.getStringExtra("data");
        if (data == null) {
            return;
        }
        // Started from the application context, so every target opens in a new task.
        final Context starter = new ContextWrapper(context) {
            @Override
            public void startActivity(Intent target) {
                // Adding the flag here covers both branches, including the start made inside
                // WheelWebViewActivity.start.
                super.startActivity(target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        try {
            final JSONObject push = new JSONObject(data);
            // The open is logged before the target starts. A push without url is therefore still
            // logged, then getString throws a JSONException and nothing opens.
            eventLogger.logEvent(push.optString("push_id"), "notification_opened", data, null);
            // Any type other than start_web_page, including a missing one, opens the launcher.
            if (Constants.TYPE_START_WEB_PAGE.equals(push.optString(Constants.KEY_TYPE))) {
                // url is required here; share_url and title fall back to null.
                WheelWebViewActivity.start(starter, push.getString(Constants.KEY_URL),
                        push.optString(Constants.KEY_SHARE_URL, null), push.optString(Constants.KEY_TITLE, null));
            } else {
                final Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // A missing tab puts a null extra.
                launcher.putExtra(Constants.KEY_TAB, push.optString(Constants.KEY_TAB, null));
                // CLEAR_TOP clears any activities above the launcher activity in its task.
                starter.startActivity(launcher.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        } catch (JSONException e) {
            // Bad JSON is logged and nothing opens.
            CrashUtils.logException(e);
        }
    }

    /**
     * Shows a push on the app's channel unless its push id was shown before, or notifications are
     * off; tapping it opens FCMNotificationOpenedReceiver with the push.
     */
    public static class NotificationDisplayer {

        /**
         * Returns true only when a notification was posted.
         */
        public boolean display(Context context, CommonPreferencesManager settings, JSONObject push) {
            // The null fallback keeps a missing id null, so it skips the cache check.
            final String pushId = push.optString("push_id", null);
            final NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            // A repeated id or disabled notifications return false without posting.
            if ((pushId != null && settings.hasNotificationShown(pushId)) || !manager.areNotificationsEnabled()) {
                return false;
            }
            // The whole push travels as the data extra, which handleNotificationOpened later
            // parses.
            final Intent open = new Intent(context, FCMNotificationOpenedReceiver.class).putExtra("data", push.toString());
            // The id comes from the push's text, so an identical push replaces its own
            // notification while different pushes stack. The same number is the PendingIntent's
            // request code, so each notification keeps its own extras.
            final int id = push.toString().hashCode();
            final CommonContext common = CommonContext.getInstance();
            // Channel, icon, colour and group come from CommonContext. FLAG_UPDATE_CURRENT
            // replaces the extras of an existing PendingIntent with the same code, and
            // FLAG_IMMUTABLE is required when targeting Android 12 or later.
            manager.notify(id, new NotificationCompat.Builder(context, common.notificationChannelId())
                    .setSmallIcon(common.notificationSmallIcon())
                    .setColor(common.colorPrimary())
                    .setGroup(common.notificationGroupId())
                    .setContentTitle(push.optString(Constants.KEY_TITLE))
                    .setContentText(push.optString(Constants.KEY_MESSAGE))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, id, open,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build());
            return true;
        }
    }
}
