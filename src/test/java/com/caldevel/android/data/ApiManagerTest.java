/*
 * Checks how ApiManager builds its URLs from CommonContext's config and the saved environment
 * choices. With no choice saved, debug managers use staging and release managers use production.
 * Saved choices, custom hosts and runtime switches override that, and only the hosts are
 * persisted. CommonContext is initialised first, because the roots come from its config.
 */
package com.caldevel.android.data;

import static org.junit.Assert.*;

import android.content.Context;
import androidx.preference.PreferenceManager;
import com.caldevel.android.CommonContext;
import com.caldevel.android.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
  private Context context;

  @Before
  public void setUp() {
    context = RuntimeEnvironment.getApplication();
    CommonContext.getInstance().init(context, TestBackend.config());
  }

  @Test
  public void unsetEnvironmentDefaultsByBuildType() {
    // The debug flag chooses the default environment when preference_admin_server is unset.
    final ApiManager debug = new ApiManager(context, true);
    assertEquals("https://api-staging.example/user", debug.getApiUser());
    // The ad root is not among the config's roots, yet it follows the staging choice too.
    assertEquals("https://ads-staging.example/voyager/ad", debug.getApiAd());
    assertEquals("https://web-staging.example/activity-list", debug.getWebHome());
    assertFalse(debug.isProduction());

    final ApiManager release = new ApiManager(context, false);
    assertEquals("https://api.example/config", release.getApiConfig());
    assertEquals("https://push.example", release.getApiPush());
    assertEquals("https://web.example/referral", release.getWebInvite());
    assertTrue(release.isProduction());
  }

  @Test
  public void savedEnvironmentAndSwitching() {
    // The server is set to production and the web side to custom, but with no custom web host
    // saved.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("preference_admin_server", "production").putString("preference_admin_web", "custom").commit();
    final ApiManager apiManager = new ApiManager(context, true);
    assertEquals("https://api.example/events", apiManager.getApiEvents());
    // With no custom web host stored, the web side falls back to staging.
    assertEquals("https://web-staging.example/feedback", apiManager.getWebFeedback());

    apiManager.setCustomServerApi("127.0.0.1:9000");
    apiManager.setCustomWebApi("http://127.0.0.1:9001");
    apiManager.switchServerApi(ApiManager.API_ENVIRONMENT_CUSTOM);
    apiManager.switchWebApi(ApiManager.API_ENVIRONMENT_CUSTOM);
    assertEquals("http://127.0.0.1:9000/user", apiManager.getApiUser());
    // a custom server also serves the ad and push roots
    assertEquals("http://127.0.0.1:9000/voyager/ad", apiManager.getApiAd());
    assertEquals("http://127.0.0.1:9000", apiManager.getApiPush());
    assertEquals("http://127.0.0.1:9001/chat", apiManager.getWebChat());

    apiManager.switchServerApi("staging");
    // switchServerApi also accepts the plain environment name.
    assertEquals("https://api-staging.example/box", apiManager.getApiBox());
    // the custom hosts are kept in the store, the switch itself is not
    assertEquals("127.0.0.1:9000", new ApiManager(context, true).getCustomServerApi());
    // A new manager still reads "production" from the saved preference, which the switches did not
    // rewrite.
    assertEquals("https://api.example", new ApiManager(context, true).getApiRoot());
  }
}
