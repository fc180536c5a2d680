/*
 * Base for tests that start the real StarCoinApplication from the manifest. Before each test it
 * takes the app's CommonComponent, starts a BackendStandIn and switches the app's ApiManager to it
 * as the custom server; after each test it stops the backend. Subclasses use logIn() to get a
 * stored account and waitFor() to drive the main looper while background tasks finish.
 */
package com.caldevel.android.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import backend.BackendStandIn;
import com.adjust.sdk.Adjust;
import com.caldevel.android.dagger.CommonComponent;
import com.caldevel.android.data.ApiManager;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import star.coin.app.StarCoinApplication;

/** The app as Robolectric starts it from the manifest, pointed at the backend stand-in. */
public abstract class AppTestBase {
  protected StarCoinApplication app;
  protected CommonComponent common;
  protected BackendStandIn backend;

  @Before
  public void startBackend() throws Exception {
    app = (StarCoinApplication) RuntimeEnvironment.getApplication();
    // The permission is granted so the app's network code can run under Robolectric.
    shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
    // Offline mode keeps the Adjust SDK from sending anything during tests.
    Adjust.setOfflineMode(true);
    // The app's own graph is used, so the managers changed here are the same ones the screens use.
    common = app.provideAppComponent().commonComponent();
    backend = BackendStandIn.start();
    common.apiManager().setCustomServerApi(backend.hostAndPort());
    // The switch only affects this ApiManager instance, which is why the app graph's instance is
    // the one used.
    common.apiManager().switchServerApi(ApiManager.API_ENVIRONMENT_CUSTOM);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** Creates an account on the stand-in and stores it as the logged-in one. */
  protected long logIn() throws Exception {
    long id = common.buzzBreak().createAccountWithGoogle("t", "u@v.example", "U", null, "d", "m", "mac", "g", "p",
        "+00:00", 1, false, null, null).getAccountId();
    common.authManager().storeLoggedInAccount(id);
    return id;
  }

  /** Runs the main looper until the condition holds (background tasks post their results there). */
  protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(condition.getAsBoolean());
  }
}
