/*
 * Firebase messaging service that handles push payloads and token changes. onCreate injects the
 * handler and managers. onMessageReceived parses the data payload and asks the handler's displayer
 * to show it. It then logs a notification_received event with the push id and whether the
 * notification was shown, and calls onNotificationDisplayed only when it was. onNewToken always
 * saves the token locally and uploads it only when the account id is positive.
 */
package star.coin.app.notification;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.biz.SaveFCMTokenBiz;
import com.caldevel.android.common.utils.CrashUtils;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;

import java.util.HashMap;

import j9.AppComponentProvider;

import l9.PushEventLogger;
import l9.PushHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handle FCM messages and registration token changed.
 */
public class FCMNotificationService extends FirebaseMessagingService {
    public PushHandler pushHandler;

    public BuzzBreakTaskExecutor apiClient;
    public CommonPreferencesManager prefs;
    public AuthManager authManager;

    @Override
    public final void onMessageReceived(@NonNull final RemoteMessage message) {
        final String payload = message.getData().get("data");

        // Messages without a non-empty data entry are dropped without any logging.
        if (payload == null || TextUtils.isEmpty(payload)) {
            return;
        }

        final PushHandler handler = this.pushHandler;
        try {
            final JSONObject object = new JSONObject(payload);
            final boolean displayed = handler.notificationDisplayer.display(handler.context, handler.settings, object);
            final PushEventLogger eventLogger = handler.eventLogger;
            // This is a separate try, so a missing push_id only skips the event log; a displayed
            // notification still reaches onNotificationDisplayed.
            try {
                final String pushId = new JSONObject(payload).getString("push_id");
                final HashMap<String, Object> properties = new HashMap<>();
                properties.put("is_displayed", displayed);
                eventLogger.logEvent(pushId, "notification_received", payload, properties);
            } catch (JSONException e) {
                CrashUtils.logException(e);
            }
            if (displayed) {
                handler.onNotificationDisplayed(object);
            }
        } catch (JSONException e) {
            // Reached for a payload that is not valid JSON, in which case nothing is displayed and
            // no event is logged.
            CrashUtils.logException(e);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ((AppComponentProvider) getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public final void onNewToken(@NonNull final String token) {
        final long accountId = authManager.getAccountId();
        if (accountId <= 0L) {
            // Not logged in. Don't upload the token. Just save it locally.
        }
        else {
            new SaveFCMTokenBiz(this, apiClient).saveFCMToken(token);
        }
        // Saved in both branches, so the latest token is kept locally even when it is not
        // uploaded.
        prefs.setFCMToken(token);
    }

    @Override
    public final void onDeletedMessages() {
        // If messages were deleted, then there will be nothing to do for the client.
    }
}
