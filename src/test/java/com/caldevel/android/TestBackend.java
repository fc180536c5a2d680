/*
 * Shared setup for the library tests. config() builds a CommonConfig whose roots are all under
 * .example hosts, with notification ids "group" and "channel". start() initialises CommonContext
 * with that config and starts a BackendStandIn. It then saves the backend's host as the custom
 * server and selects "custom" in preferences, so any ApiManager created afterwards with debug set
 * sends its calls there.
 */
package com.caldevel.android;

import android.content.Context;
import androidx.preference.PreferenceManager;
import backend.BackendStandIn;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.models.CommonConfig;

/**
 * Test setup: a CommonConfig under .example hosts, and the backend stand-in reached through the
 * custom-server setting.
 */
public final class TestBackend {

  /**
   * A holder of static helpers only, so it cannot be instantiated.
   */
  private TestBackend() {
  }

  public static CommonConfig config() {
    return CommonConfig.builder()
        .setApiHeaderPrefix("X-Test").setPackageName("star.coin.app").setAdAppId(7)
        .setApiRootStaging("https://api-staging.example").setApiRootProduction("https://api.example")
        .setPushRootStaging("https://push-staging.example").setPushRootProduction("https://push.example")
        .setWebRootStaging("https://web-staging.example").setWebRootProduction("https://web.example")
        .setGoogleSignInServerClientId("client.example").setBuglyAppId("bugly").setUmengAppId("umeng")
        .setNotificationGroupId("group").setNotificationChannelId("channel")
        .setNotificationSmallIcon(android.R.drawable.ic_dialog_info)
        .setColorPrimary(0xff2196f3).setColorPrimaryDark(0xff1976d2).setAdjustAppToken(null)
        .build();
  }

  /** Initialises CommonContext, starts the stand-in and selects it as the custom server. */
  public static BackendStandIn start(Context context) throws Exception {
    // Must come first, because ApiManager takes its staging and production roots from this config.
    CommonContext.getInstance().init(context, config());
    final BackendStandIn backend = BackendStandIn.start();
    // Only the custom host is stored here; the next line is what makes ApiManagers choose it.
    new ApiManager(context, true).setCustomServerApi(backend.hostAndPort());
    // commit() rather than apply() makes the write synchronous, so a manager built right after
    // this already reads "custom".
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("preference_admin_server", "custom").commit();
    return backend;
  }
}
