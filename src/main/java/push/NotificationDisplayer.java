/*
 * Builds and posts one system notification from a push JSON and returns whether it was posted.
 * Title and message come from the JSON, while the channel and small icon come from CommonContext.
 * The whole JSON travels as a string extra in the tap intent.
 */
package push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.caldevel.android.CommonContext;
import com.caldevel.android.data.CommonPreferencesManager;
import com.gallarel.android.notification.FCMNotificationOpenedReceiver;

import org.json.JSONObject;

/**
 * Posts a push on the app's notification channel, unless its push id was shown before or
 * notifications are off. Tapping it opens FCMNotificationOpenedReceiver with the push.
 */
public class NotificationDisplayer {

    public boolean display(Context context, CommonPreferencesManager settings, JSONObject push) {
        // The null fallback keeps a missing push_id as null, so a push without an id skips the
        // already-shown check.
        final String pushId = push.optString("push_id", null);
        final NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Returns false before building anything. Recording the id as shown is left to the caller
        // after a true result.
        if ((pushId != null && settings.hasNotificationShown(pushId)) || !manager.areNotificationsEnabled()) {
            return false;
        }
        final CommonContext common = CommonContext.getInstance();
        // The same JSON text always gives the same id, so a repeated push replaces its earlier
        // notification instead of stacking. Two different pushes whose hashes collide would also
        // replace each other.
        final int id = push.toString().hashCode();
        final Intent open = new Intent(context, FCMNotificationOpenedReceiver.class)
                .putExtra(NotificationHandler.EXTRA_PUSH, push.toString());
        // The id doubles as the PendingIntent request code, so each push gets its own intent.
        // FLAG_UPDATE_CURRENT refreshes the extras when a code is reused.
        manager.notify(id, new NotificationCompat.Builder(context, common.notificationChannelId())
                .setSmallIcon(common.notificationSmallIcon())
                .setContentTitle(push.optString("title"))
                .setContentText(push.optString("message"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
        return true;
    }
}
