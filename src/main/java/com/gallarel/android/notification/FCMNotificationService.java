/*
 * Receives push messages and token updates. Each message's data payload is parsed as JSON and
 * passed to the handler's displayer. It is then reported to the event tracker with whether it was
 * shown, and the handler's display callback follows when it was. A new token is stored locally,
 * and it is sent to the server only when an account is signed in. onCreate injects the fields that
 * both callbacks depend on.
 */
package com.gallarel.android.notification;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.biz.SaveFCMTokenBiz;
import com.caldevel.android.common.utils.CrashUtils;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;

import di.AppComponentProvider;

import push.EventTracker;
import push.NotificationHandler;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMNotificationService extends FirebaseMessagingService {

    @Inject
    public CommonPreferencesManager preferences;

    @Inject
    public AuthManager authManager;

    @Inject
    public NotificationHandler notificationHandler;

    @Inject
    public BuzzBreakTaskExecutor apiClient;

    @Override
    public final void onCreate() {
        super.onCreate();

        ((AppComponentProvider) getApplicationContext()).component().inject(this);
    }

    @Override
    public final void onMessageReceived(@NonNull RemoteMessage message) {
        // Only the data entry named data is used; messages without it, or with it empty, are
        // dropped.
        final String content = message.getData().get("data");
        if (content == null || TextUtils.isEmpty(content)) {
            return;
        }

        final NotificationHandler handler = notificationHandler;
        try {
            JSONObject object = new JSONObject(content);
            boolean displayed = handler.displayer.display(handler.context, handler.settings, object);
            EventTracker tracker = handler.eventTracker;
            // The tracking step has its own catch, so a payload lacking push_id is still followed
            // by onDisplayed. A payload that is not valid JSON fails earlier and skips display,
            // tracking and the callback.
            try {
                String pushId = new JSONObject(content).getString("push_id");
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("is_displayed", displayed);
                tracker.track(pushId, "notification_received", content, properties);
            } catch (JSONException e) {
                CrashUtils.logException(e);
            }
            if (displayed) {
                handler.onDisplayed(object);
            }
        } catch (JSONException e) {
            CrashUtils.logException(e);
        }
    }

    @Override
    public final void onNewToken(@NonNull String token) {
        // An account id of 0 or less means no signed-in account, so the token is only kept in
        // preferences.
        if (authManager.getAccountId() > 0L) {
            new SaveFCMTokenBiz(this, apiClient).saveFCMToken(token);
        }

        preferences.setFCMToken(token);
    }

    @Override
    public final void onDeletedMessages() {
        // do nothing
    }
}
