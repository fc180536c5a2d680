/*
 * Robolectric tests for two pieces of the common library. The first runs CommonManager's start-up
 * against the test backend and checks that a logged-in user's token is refreshed and the
 * notification channel is created. The second checks that GlobalEventCenter delivers events by
 * name on the main looper and stops once a listener is unregistered.
 */
package com.caldevel.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import backend.BackendStandIn;
import com.caldevel.android.common.event.GlobalEventCenter;
import com.caldevel.android.dagger.CommonComponent;
import com.caldevel.android.dagger.DaggerCommonComponent;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonManagerTest {
  private Application application;
  private BackendStandIn backend;

  @Before
  public void setUp() throws Exception {
    application = RuntimeEnvironment.getApplication();
    // Turns Crashlytics collection off in its own preference file; commit() writes synchronously,
    // so the flag is in place before initCrashSDK runs.
    application.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
        .putBoolean("firebase_crashlytics_collection_enabled", false).commit();
    backend = TestBackend.start(application);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void startUpRefreshesTheTokenOfALoggedInUserAndCreatesTheChannel() throws Exception {
    // The debug build reads the custom-server preference that TestBackend.start saved, so every
    // manager in this graph talks to the test backend.
    final CommonComponent component = DaggerCommonComponent.builder().context(application).isDebug(true).build();
    final long id = component.buzzBreak().createAccountWithGoogle("a", "e@f.example", "E", null, "d", "m", "mac",
        "g", "p", "+0", 1, false, null, null).getAccountId();
    component.authManager().storeLoggedInAccount(id);
    final String oldToken = component.apiManager().getToken();

    component.commonManager().initCrashSDK(application);
    component.commonManager().initInMainProcess(application);
    component.commonManager().setUserId(application, String.valueOf(id));

    // The refresh runs in the background, so this polls for a changed token for at most 500 × 10
    // ms = 5 s; a timeout falls through to the assertions, which then fail.
    for (int i = 0; i < 500 && oldToken.equals(component.apiManager().getToken()); i++) Thread.sleep(10);
    assertEquals(backend.token(id), component.apiManager().getToken());
    assertNotEquals(oldToken, component.apiManager().getToken());
    // "channel" is the notification channel id set in TestBackend.config().
    assertNotNull(application.getSystemService(NotificationManager.class).getNotificationChannel("channel"));
  }

  @Test
  public void eventBusDeliversByNameOnTheMainThreadUntilUnregistered() {
    final List<String> received = new ArrayList<>();
    // Records each event as "name" or "name:value of k", so both the event name and its Bundle can
    // be compared in one string.
    final GlobalEventCenter.EventListener listener =
        (event, args) -> received.add(event + (args == null ? "" : ":" + args.getString("k")));
    GlobalEventCenter.register("on_app_open", listener);
    final Bundle args = new Bundle();
    args.putString("k", "v");
    GlobalEventCenter.sendEventOnMainThread("on_app_open", args);
    // Nothing is registered for on_app_close, so this send reaches no one and adds nothing to the
    // list.
    GlobalEventCenter.sendEventOnMainThread("on_app_close");
    // Deliveries are posted to the main looper, so nothing is received until the looper is idled.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("on_app_open:v"), received);

    GlobalEventCenter.unregister(listener);
    GlobalEventCenter.sendEventOnMainThread("on_app_open");
    shadowOf(Looper.getMainLooper()).idle();
    // After unregister the second on_app_open is dropped, so the list keeps its single entry.
    assertEquals(1, received.size());
  }
}
