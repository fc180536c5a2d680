/*
 * Checks the session tracking that the application starts. The first activity to start publishes
 * on_app_open, carrying that activity's intent, on GlobalEventCenter. Only the stop of the last
 * started activity publishes on_app_close. Both transitions also reach the backend as events, the
 * closing one tagged with the logged-in account.
 */
package com.caldevel.android.ui.session;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.caldevel.android.common.event.GlobalEventCenter;
import com.caldevel.android.ui.AppTestBase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The session tracking the application starts: open and close on the event bus and to the backend. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AppTestBase {

  @Test
  public void firstStartedActivityOpensTheSessionAndTheLastStoppedOneClosesIt() throws Exception {
    long id = logIn();
    List<String> events = new ArrayList<>();
    // on_app_open arrives with args holding the activity intent, while on_app_close arrives with
    // null args, so it is recorded by its event name alone.
    GlobalEventCenter.EventListener listener = (event, args) ->
        events.add(args == null ? event : event + ":" + ((Intent) args.getParcelable("activity_intent")).getAction());
    GlobalEventCenter.register("on_app_open", listener);
    GlobalEventCenter.register("on_app_close", listener);

    ActivityController<FragmentActivity> first =
        Robolectric.buildActivity(FragmentActivity.class, new Intent("first")).setup();
    ActivityController<FragmentActivity> second =
        Robolectric.buildActivity(FragmentActivity.class, new Intent("second")).setup();
    // Stopping the first activity while the second is still started must not close the session.
    // The open event names "first", not "second".
    first.pause().stop();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("on_app_open:first"), events);

    second.pause().stop();
    shadowOf(Looper.getMainLooper()).idle();
    // GlobalEventCenter is static, so the listener is removed to keep it from recording events in
    // later tests.
    GlobalEventCenter.unregister(listener);
    assertEquals(List.of("on_app_open:first", "on_app_close"), events);

    // The backend receives app_open and then user_time, and the second one carries the account id
    // that logIn returned.
    waitFor(() -> backend.events().size() == 2);
    assertEquals("app_open", backend.events().get(0).body().getString("event"));
    assertEquals("user_time", backend.events().get(1).body().getString("event"));
    assertEquals(id, backend.events().get(1).accountId());
  }
}
