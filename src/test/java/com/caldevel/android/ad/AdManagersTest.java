/*
 * Wires the banner, interstitial, rewarded-video, app-open and offer-wall managers to one
 * BuzzBreak, task executor, EventManager and GlobalAdManager. All of them run against a
 * BackendStandIn that serves the DATA ad configuration. Each test starts a load or show, then uses
 * await to poll while idling the main looper, because results are posted there from background
 * tasks. The outcome is checked through views in a container, the heard list or the latest toast.
 */
package com.caldevel.android.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import backend.BackendStandIn;
import com.caldevel.android.CommonContext;
import com.caldevel.android.TestBackend;
import com.caldevel.android.ad.banner.BannerAdManager;
import com.caldevel.android.ad.base.BaseAdManager;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.ad.interstitial.InterstitialAdManager;
import com.caldevel.android.ad.rewarded_video.RewardedVideoAdManager;
import com.caldevel.android.ad.app_open.AppOpenAdManager;
import com.caldevel.android.api.BuzzBreak;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.offerwall.data.OfferWallPreferencesManager;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import star.coin.app.ui.ad.AdLoadTaskFactory;
import star.coin.app.ui.offerwall.OfferWallFactory;

/** The ad and offer-wall managers as the program joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
  /**
   * Written with single quotes for readability; setUp turns them into double quotes before writing
   * the file. "home" lists an unknown platform ahead of Pangle, "invite" has only Pangle and "web"
   * has only an unknown platform, so each test meets a different outcome.
   */
  private static final String DATA = "{'ad_configs':["
      + "{'placement':'home','format':'banner','ad_group_id':'g1','poll_interval_seconds':30,'ads':["
      + "{'platform':'unknown','ad_unit_id':'x-1','ad_type':'banner'},{'platform':'pangle','ad_unit_id':'p-1','ad_type':'banner'}]},"
      + "{'placement':'invite','format':'interstitial','ad_group_id':'g2','ads':[{'platform':'pangle','ad_unit_id':'p-2','ad_type':'interstitial'}]},"
      + "{'placement':'web','format':'rewarded_video','ad_group_id':'g3','ads':[{'platform':'unknown','ad_unit_id':'x-3','ad_type':'rewarded_video'}]}],"
      + "'offerwall':{'offerwalls':[{'provider':'adjoe','placement_id':'adjoe-main'}]}}";

  private Context context;
  private BackendStandIn backend;
  private BuzzBreak buzzBreak;
  private BuzzBreakTaskExecutor executor;
  private EventManager eventManager;
  private AdPreferencesManager adPreferences;
  private GlobalAdManager globalAdManager;
  private FragmentActivity activity;
  /**
   * Listener callbacks in the order they happened; the tests assert on its size and its entries.
   */
  private final List<String> heard = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    context = activity.getApplicationContext();
    CommonContext.getInstance().init(context, TestBackend.config());
    // The ad data goes through a temporary file that BackendStandIn.start reads.
    final Path data = Files.createTempFile("ads", ".json");
    Files.writeString(data, DATA.replace('\'', '"'));
    backend = BackendStandIn.start(data, 0);
    new ApiManager(context, true).setCustomServerApi(backend.hostAndPort());
    // The custom server is selected before BuzzBreak is built, so BuzzBreak's ApiManager points at
    // the test backend.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("preference_admin_server", "custom").commit();
    buzzBreak = new BuzzBreak(context, new OkHttpClient(), new ApiManager(context, true), new AuthManager(context));
    executor = new BuzzBreakTaskExecutor(buzzBreak);
    eventManager = new EventManager(context, executor);
    adPreferences = new AdPreferencesManager(context);
    globalAdManager = new GlobalAdManager(true);
    globalAdManager.setAdLoadTaskFactory(new AdLoadTaskFactory());
    globalAdManager.init(context);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /**
   * Polls up to 500 times, sleeping 10 ms and then running posted main-looper work each time,
   * which gives about 5 s. The final assert fails the test if the condition never held.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  /**
   * Records a close as "closed" and a failed load as "unitId/network/message".
   */
  private BaseAdManager.Listener listener() {
    return new BaseAdManager.Listener() {
      @Override
      public void onAdClosed() {
        heard.add("closed");
      }

      @Override
      public void onLoadFailed(String unitId, String adNetworkName, String message) {
        heard.add(unitId + "/" + adNetworkName + "/" + message);
      }
    };
  }

  @Test
  public void placementConfigBecomesSessionWhoseAdsLoadInOrder() throws Exception {
    final BannerAdManager banners = new BannerAdManager(executor, adPreferences, eventManager, globalAdManager);
    final FrameLayout container = new FrameLayout(activity);
    // The lambda is the banner's close callback; it also writes "closed", so the empty-heard
    // assertion below shows that the banner was never closed.
    banners.loadBanner(activity, container, "home", () -> heard.add("closed"), "");
    // The unknown platform's Empty task fails first; the Pangle task after it loads and shows.
    await(() -> container.getChildCount() == 1);
    assertEquals("Pangle banner p-1", ((TextView) container.getChildAt(0)).getText().toString());
    // The group's settings keep the poll_interval_seconds value from DATA once the config has been
    // stored in AdPreferencesManager under the placement.
    assertEquals(30, adPreferences.getAdGroup("home").settings.optInt("poll_interval_seconds"));
    assertTrue(heard.isEmpty());

    // Clearing is synchronous: the banner view is gone without idling the looper.
    banners.clearBanner(activity, "home");
    assertEquals(0, container.getChildCount());
  }

  @Test
  public void fullScreenAdShowsAndClosesThroughPangle() throws Exception {
    new InterstitialAdManager(executor, adPreferences, eventManager, globalAdManager)
        .showInterstitialAd(activity, "invite", listener());
    // The Pangle interstitial shows and then closes on its own, so onAdClosed is the only callback
    // heard.
    await(() -> heard.contains("closed"));
  }

  @Test
  public void failedLoadsAreReported() throws Exception {
    new RewardedVideoAdManager(context, executor, adPreferences, eventManager, globalAdManager)
        .showRewardedVideoAd(activity, "web", listener());
    await(() -> heard.size() == 1);
    // The first field holds the placement "web" and not the unit id x-3; the message names the
    // platform that has no adapter.
    assertEquals("web/unknown/no ad adapter for platform unknown", heard.get(0));

    new AppOpenAdManager(context, executor, adPreferences, eventManager, globalAdManager)
        .showAppOpenAd(activity, "nowhere", listener());
    await(() -> heard.size() == 2);
    // A placement with no config fails at once, with an empty network name.
    assertEquals("nowhere//no ad config", heard.get(1));

    new BannerAdManager(executor, adPreferences, eventManager, globalAdManager)
        .loadBanner(activity, new FrameLayout(activity), "nowhere", () -> heard.add("banner closed"), "");
    await(() -> heard.size() == 3);
    // A banner with no config reports through its close callback and not through a listener.
    assertEquals("banner closed", heard.get(2));
  }

  @Test
  public void offerWallOfPlatformIsFoundAndShownAfterInit() throws Exception {
    final AuthManager authManager = new AuthManager(context);
    final OfferWallManager offerWalls = new OfferWallManager(authManager, executor,
        new OfferWallPreferencesManager(context), eventManager, true);
    offerWalls.setOfferWallFactory(new OfferWallFactory());
    // Before init, no wall is set up, so show returns false.
    assertFalse(offerWalls.showOfferWall(activity, "adjoe"));

    // An account is logged in before init, and init is then started.
    authManager.storeLoggedInAccount(buzzBreak.createAccountWithGoogle("a", "o@w.example", "O", null, "d", "m",
        "mac", "g", "p", "+0", 1, false, null, null).getAccountId());
    offerWalls.init(activity);
    // init fetches the wall list in the background, so show is retried until it succeeds.
    await(() -> offerWalls.showOfferWall(activity, "adjoe"));
    // The toast text carries the placement id that the backend listed for adjoe.
    assertEquals("adjoe offer wall adjoe-main", ShadowToast.getTextOfLatestToast());
    // The backend lists no Pollfish wall, so its wrapper is not set up.
    assertFalse(offerWalls.showOfferWall(activity, "pollfish"));
  }
}
