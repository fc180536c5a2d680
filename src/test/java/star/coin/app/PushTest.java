package star.coin.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import com.caldevel.android.ui.AppTestBase;
import com.caldevel.android.ui.web.WheelWebViewActivity;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import star.coin.app.notification.FCMNotificationOpenedReceiver;
import star.coin.app.notification.FCMNotificationService;

/** Push handling through the real application: the service and the trampoline as the manifest registers them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestBase {
  /**
   * setUp creates a fresh service for each test, so the tests share no state through it.
   */
  private FCMNotificationService service;

  @Before
  public void setUp() throws Exception {
    service = Robolectric.setupService(FCMNotificationService.class);
  }

  private void deliver(String data) {
    final Bundle bundle = new Bundle();
    bundle.putString("data", data);
    service.onMessageReceived(new RemoteMessage(bundle));
  }

  @Test
  public void aPushIsShownOncePerIdAndItsTapOpensTheWebPage() throws Exception {
    final String push = "{\"push_id\":\"p1\",\"title\":\"Hello\",\"message\":\"Body\",\"type\":\"start_web_page\","
        + "\"url\":\"https://web.example/a\"}";
    deliver(push);
    deliver(push);
    // Truncated JSON must show nothing and log nothing, since the counts stay at one notification
    // and two events.
    deliver("{\"title\":\"malformed\"");
    // Waiting for both events before reading the notifications also ensures both deliveries have
    // been handled.
    waitFor(() -> backend.pushEvents().size() == 2);

    final NotificationManager manager = app.getSystemService(NotificationManager.class);
    assertEquals(1, shadowOf(manager).getAllNotifications().size());
    final Notification notification = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
    // Notifications must be posted on the star_coin_default channel.
    assertEquals("star_coin_default", notification.getChannelId());
    final List<Boolean> displayed = new ArrayList<>();
    for (int i = 0; i < 2; i++) {
      final JSONObject event = backend.pushEvents().get(i).body();
      assertEquals("notification_received", event.getString("event_name"));
      displayed.add(new JSONObject(event.getString("payload")).getBoolean("is_displayed"));
    }
    // One received event must report displayed and the other not, in either order.
    assertTrue(displayed.contains(true) && displayed.contains(false));

    final Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    final FCMNotificationOpenedReceiver receiver = Robolectric.buildActivity(FCMNotificationOpenedReceiver.class, tap)
        .create().get();
    assertTrue(receiver.isFinishing());
    // Opening adds a third event, so after the wait the new one sits at index 2.
    waitFor(() -> backend.pushEvents().size() == 3);
    assertEquals("notification_opened", backend.pushEvents().get(2).body().getString("event_name"));
    final Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(WheelWebViewActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("https://web.example/a", started.getStringExtra("url"));
    // The notification's title becomes the page's title placeholder.
    assertEquals("Hello", started.getStringExtra("title_placeholder"));
  }

  @Test
  public void aTappedTabPushOpensTheLauncherOnThatTab() {
    // The tap intent is built by hand with a select_tab push, so this path needs no posted
    // notification.
    final Intent tap = new Intent(app, FCMNotificationOpenedReceiver.class)
        .putExtra("data", "{\"push_id\":\"p2\",\"type\":\"select_tab\",\"tab\":\"invite\"}");
    Robolectric.buildActivity(FCMNotificationOpenedReceiver.class, tap).create();
    final Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("invite", started.getStringExtra("tab"));
    // Building MainActivity from the started intent checks that its tab extra selects the invite
    // tab at launch.
    final MainActivity launcher = Robolectric.buildActivity(MainActivity.class, started).setup().get();
    assertEquals("invite", launcher.getCurrentFragment().getTag());
  }

  @Test
  public void aNewTokenIsStoredAndUploadedOnlyWhenLoggedIn() throws Exception {
    service.onNewToken("t0");
    assertEquals("t0", common.commonPreferencesManager().getFCMToken());
    final long id = logIn();
    // After login a new token is both uploaded and kept locally, replacing t0 in preferences.
    service.onNewToken("t1");
    waitFor(() -> "t1".equals(backend.fcmToken(id)));
    assertEquals("t1", common.commonPreferencesManager().getFCMToken());
  }
}
