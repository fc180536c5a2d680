package star.coin.app.notification;

import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import b9.ApiClient;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import e9.TokenUploader;

import h9.ErrorLogger;

import java.util.HashMap;

import j9.AppComponentProvider;

import k9.PreferenceStore;
import k9.SessionStore;

import l9.PushEventLogger;
import l9.PushHandler;

import org.json.JSONException;
import org.json.JSONObject;

import r.a_2;

/**
 * Handle FCM messages and registration token changed.
 */
public class FCMNotificationService extends FirebaseMessagingService {
    public PushHandler pushHandler;

    public ApiClient apiClient;
    public PreferenceStore prefs;
    public SessionStore sessionStore;

    @Override
    public final void onMessageReceived(@NonNull final RemoteMessage message) {
        // Build the data map from the message bundle, skipping reserved keys
        if (message.b == null) {
            final BaseBundle bundle = message.a;
            final a_2 data = new a_2<>();
            for (String key : bundle.keySet()) {
                final Object value = bundle.get(key);
                // Only string values are kept; other bundle value types are dropped.
                if (value instanceof String) {
                    final String stringValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, stringValue);
                    }
                }
            }
            // Cached on the message, so later reads reuse this map instead of rebuilding it.
            message.b = data;
        }
        final String payload = (String) message.b.getOrDefault("data", null);

        // A message without a non-empty data entry is ignored: nothing is displayed or logged.
        if (payload == null || TextUtils.isEmpty(payload)) {
            return;
        }

        final PushHandler handler = this.pushHandler;
        try {
            final JSONObject object = new JSONObject(payload);
            // display reports whether a notification was shown. That flag is logged and decides
            // whether onNotificationDisplayed runs.
            final boolean displayed = handler.notificationDisplayer.display(handler.context, handler.settings, object);
            final PushEventLogger eventLogger = handler.eventLogger;
            try {
                // A missing push_id only skips the received event. Display has already happened,
                // and the displayed callback still runs.
                final String pushId = new JSONObject(payload).getString("push_id");
                final HashMap<String, Object> properties = new HashMap<>();
                properties.put("is_displayed", displayed);
                eventLogger.logEvent(pushId, "notification_received", payload, properties);
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }
            if (displayed) {
                handler.onNotificationDisplayed(object);
            }
        } catch (JSONException e) {
            // A malformed payload is logged; nothing is shown or recorded.
            ErrorLogger.log(e);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Fills the injected fields before any message or token callback uses them. The
        // application context must implement AppComponentProvider.
        final Context appContext = this.getApplicationContext();
        ((AppComponentProvider) appContext).getAppComponent().inject(this);
    }

    @Override
    public final void onNewToken(@NonNull final String token) {
        final long accountId = sessionStore.getAccountId();
        // An account id of 0 or below counts as not logged in, so the token is only stored, not
        // uploaded.
        if (accountId <= 0L) {
            // Not logged in. Don't upload the token. Just save it locally.
        }
        else {
            new TokenUploader(this, apiClient).upload(token);
        }
        // Saved in both branches, so the latest token is always kept locally.
        prefs.putString("fcm_token", token);
    }

    @Override
    public final void onDeletedMessages() {
        // If messages were deleted, then there will be nothing to do for the client.
    }
}
