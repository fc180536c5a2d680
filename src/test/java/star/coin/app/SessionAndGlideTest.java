/*
 * Holds two Robolectric checks. The first shows that SessionManager, given the app's common
 * manager, posts on_app_open to GlobalEventCenter with the first started activity's intent under
 * activity_intent, and posts on_app_close only when the last started activity stops. The second
 * builds the generated Glide module by reflection, applies its options to a fresh GlideBuilder,
 * and reads the disk-cache size back through private fields. The main looper is idled before each
 * event assertion so posted deliveries have run.
 */
package star.coin.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.caldevel.android.common.event.GlobalEventCenter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import star.coin.app.ui.session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class SessionAndGlideTest {

  @Test
  public void sessionOpensWithTheFirstStartedActivityAndClosesWithTheLast() {
    final Application app = RuntimeEnvironment.getApplication();
    final List<String> events = new ArrayList<>();
    final List<Intent> intents = new ArrayList<>();
    // Records every event name; intents only gets an entry from events that carry a bundle.
    final GlobalEventCenter.EventListener listener = (event, args) -> {
      events.add(event);
      if (args != null) intents.add(args.getParcelable("activity_intent"));
    };
    GlobalEventCenter.register("on_app_open", listener);
    GlobalEventCenter.register("on_app_close", listener);
    // The cast holds because Robolectric runs TestStarCoinApplication, a subclass of
    // StarCoinApplication; the manager shares the app's common manager.
    final SessionManager manager = new SessionManager(((StarCoinApplication) app).commonComponent().commonManager());

    final Intent intent = new Intent(Intent.ACTION_VIEW);
    final Activity first = Robolectric.buildActivity(Activity.class, intent).get();
    final Activity second = Robolectric.buildActivity(Activity.class).get();
    // After two starts and one stop, one activity is still started, so only on_app_open may have
    // fired.
    manager.onActivityStarted(first);
    manager.onActivityStarted(second);
    manager.onActivityStopped(first);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("on_app_open"), events);
    // assertSame: the listener receives the very Intent the first activity was built with, not a
    // copy.
    assertSame(intent, intents.get(0));
    // Stopping the last started activity closes the session.
    manager.onActivityStopped(second);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("on_app_open", "on_app_close"), events);
    // The registry is static, so the listener is removed to keep it out of later tests.
    GlobalEventCenter.unregister(listener);
  }

  @Test
  public void glideLoadsTheAppModuleWithA50MiBDiskCache() throws Exception {
    // Glide finds the app's module under this generated name.
    final Constructor<?> constructor = Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl")
        .getDeclaredConstructor(Context.class);
    // Lets newInstance call the constructor whatever its access modifier.
    constructor.setAccessible(true);
    final AppGlideModule module = (AppGlideModule) constructor.newInstance(RuntimeEnvironment.getApplication());
    final GlideBuilder builder = new GlideBuilder();
    // applyOptions writes the module's settings into the builder, which the test then inspects.
    module.applyOptions(RuntimeEnvironment.getApplication(), builder);
    // 50 * 1024 * 1024 = 52,428,800 bytes, kept as a long so it equals the boxed field value; it
    // is read from the builder's diskCacheFactory and then from that factory's diskCacheSize.
    assertEquals(50L * 1024 * 1024, field(field(builder, "diskCacheFactory"), "diskCacheSize"));
  }

  /**
   * Reads a possibly private field by name, searching the object's class and then each superclass;
   * the loop ends by returning, or by rethrowing NoSuchFieldException once the top of the chain
   * also lacks the field.
   */
  private static Object field(Object object, String name) throws Exception {
    for (Class<?> type = object.getClass(); ; type = type.getSuperclass()) {
      try {
        final Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
      } catch (NoSuchFieldException e) {
        if (type.getSuperclass() == null) throw e;
      }
    }
  }
}
