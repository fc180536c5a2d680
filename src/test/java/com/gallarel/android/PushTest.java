package com.gallarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import backend.BackendStandIn;
import com.caldevel.android.ui.AppTestBase;
import com.caldevel.android.ui.web.WheelWebViewActivity;
import com.gallarel.android.notification.FCMNotificationOpenedReceiver;
import com.gallarel.android.notification.FCMNotificationService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestBase {

    @Test
    public void pushIsShownOncePerIdLoggedAndItsTapOpensThePage() throws Exception {
        FCMNotificationService service = Robolectric.setupService(FCMNotificationService.class);
        Bundle data = new Bundle();
        data.putString("data", "{\"push_id\":\"p1\",\"title\":\"Hi\",\"message\":\"Spin now\","
                + "\"type\":\"start_web_page\",\"url\":\"https://web.example/wheel\"}");
        // The same push_id is delivered twice on purpose. The assertions below expect one
        // notification but two received events, one reporting is_displayed true and one false.
        service.onMessageReceived(new RemoteMessage(data));
        service.onMessageReceived(new RemoteMessage(data));
        // A message built from an empty Bundle has no data field. The counts of one notification
        // and two events show that it adds neither.
        service.onMessageReceived(new RemoteMessage(new Bundle()));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Hi", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // Event upload runs asynchronously, so the test polls until both events arrive instead of
        // reading the list at once.
        waitFor(() -> backend.pushEvents().size() == 2);
        Set<Boolean> displayed = new HashSet<>();
        for (BackendStandIn.Call event : backend.pushEvents()) {
            assertEquals("notification_received", event.body().getString("event_name"));
            displayed.add(new JSONObject(event.body().getString("payload")).getBoolean("is_displayed"));
        }
        // A set of exactly two Booleans proves that one event said displayed and the other said
        // not displayed, whatever order they arrived in.
        assertEquals(2, displayed.size());

        // The saved intent is what the PendingIntent would fire, so building the receiver activity
        // with it replays the user's tap.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Activity receiver = Robolectric.buildActivity(FCMNotificationOpenedReceiver.class, tap).create().get();
        // The trampoline must finish itself during create after starting the page, so it never
        // stays on screen.
        assertTrue(receiver.isFinishing());
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WheelWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://web.example/wheel", page.getStringExtra("url"));
    }

    @Test
    public void newTokenIsKeptAndUploadedOnlyForALoggedInAccount() throws Exception {
        FCMNotificationService service = Robolectric.setupService(FCMNotificationService.class);
        service.onNewToken("t0");
        assertEquals("t0", common.commonPreferencesManager().getFCMToken());
        long accountId = logIn();
        // Logging in does not by itself upload the token stored earlier, so the backend still has
        // none for this account.
        assertNull(backend.fcmToken(accountId));
        service.onNewToken("t1");
        // Only a token that arrives while an account is logged in is sent. The upload is
        // asynchronous and is awaited.
        waitFor(() -> "t1".equals(backend.fcmToken(accountId)));
    }
}
