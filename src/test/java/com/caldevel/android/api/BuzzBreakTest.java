/*
 * Calls BuzzBreak's methods directly, on the test thread, against the test backend. They cover
 * account calls with the issued token, ad config lookup and clearing, and how failures map to
 * exceptions. A rejected token is expected to become AuthExpirationException and an unreachable
 * server a plain BuzzBreakException. login() must run before any call that needs a token.
 */
package com.caldevel.android.api;

import static org.junit.Assert.*;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import backend.BackendStandIn;
import com.caldevel.android.TestBackend;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.models.AccountProfile;
import com.caldevel.android.models.CreateAccountResult;
import com.caldevel.android.models.OfferWallInfo;
import java.util.Collections;
import java.util.Map;
import okhttp3.OkHttpClient;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuzzBreakTest {
  private BackendStandIn backend;
  private ApiManager apiManager;
  private AuthManager authManager;
  private BuzzBreak buzzBreak;

  @Before
  public void setUp() throws Exception {
    final Context context = RuntimeEnvironment.getApplication();
    backend = TestBackend.start(context);
    apiManager = new ApiManager(context, true);
    authManager = new AuthManager(context);
    buzzBreak = new BuzzBreak(context, new OkHttpClient(), apiManager, authManager);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /**
   * Stores the new account as the logged-in one, so later calls carry its token.
   */
  private long login() throws Exception {
    final CreateAccountResult result = buzzBreak.createAccountWithGoogle("access", "a@b.example", "Ann", null,
        "device", "model", "02:00:00:00:00:00", "gaid", "home", "+7", 1, false, null, "{}");
    authManager.storeLoggedInAccount(result.getAccountId());
    return result.getAccountId();
  }

  @Test
  public void accountCallsWorkWithTheIssuedToken() throws Exception {
    final long id = login();
    // Creating the account already saved the backend's token in ApiManager.
    assertEquals(backend.token(id), apiManager.getToken());

    assertTrue(buzzBreak.refreshToken());
    assertEquals(backend.token(id), apiManager.getToken());

    assertTrue(buzzBreak.saveAccountProfile(Collections.singletonMap("gender", "f")));
    assertTrue(buzzBreak.setCountryCode("TH"));
    final AccountProfile profile = buzzBreak.getAccountProfile();
    assertEquals("f", profile.getGender());
    assertEquals("TH", profile.getCountryCode());
    // A field that was never saved comes back as null.
    assertNull(profile.getBirthday());

    assertTrue(buzzBreak.saveFCMToken("fcm-1"));
    assertEquals("fcm-1", backend.fcmToken(id));

    assertTrue(buzzBreak.logEvent("opened", Collections.singletonMap("tab", "home")));
    // The payload map is sent as one JSON string, not as a nested object.
    assertEquals("opened", backend.events().get(0).body().getString("event"));
    assertEquals("{\"tab\":\"home\"}", backend.events().get(0).body().getString("payload"));

    assertTrue(buzzBreak.notificationLogEvent("p1", "notification_received", "d", Map.of("is_displayed", true)));
    assertEquals("p1", backend.pushEvents().get(0).body().getString("push_id"));

    final OfferWallInfo info = buzzBreak.getOfferWallInfo();
    assertEquals("adjoe-main", info.getPlacementId("adjoe"));
  }

  @Test
  public void adConfigIsTheMatchingEntryOrEmpty() throws Exception {
    final long id = login();
    // The result is the matching entry as a JSON string; "home_banner" comes from the data the
    // backend serves when started without a file.
    final JSONObject config = new JSONObject(buzzBreak.getAdConfig("home", "banner"));
    assertEquals("home_banner", config.getString("ad_group_id"));
    // A missing placement yields an empty string rather than an exception.
    assertEquals("", buzzBreak.getAdConfig("nowhere", "banner"));
    // The backend counted both requests, the miss included.
    assertEquals(2, backend.adConfigRequests(id));
    assertTrue(buzzBreak.clearAdData());
    // clearAdData resets the backend's request count for this account.
    assertEquals(0, backend.adConfigRequests(id));
  }

  @Test
  public void aRejectedTokenIsAnAuthExpiration() throws Exception {
    login();
    // Replaces the valid token with one the backend rejects.
    apiManager.setToken("stale");
    assertThrows(AuthExpirationException.class, () -> buzzBreak.getAccountProfile());
    // a failed refresh keeps the stored token
    assertThrows(AuthExpirationException.class, () -> buzzBreak.refreshToken());
    // The failed refresh left the stale token in place rather than clearing it.
    assertEquals("stale", apiManager.getToken());
  }

  @Test
  public void unreachableServerIsABuzzBreakException() throws Exception {
    // The backend is stopped before the first request, so the connection itself fails.
    backend.stop();
    final BuzzBreakException e = assertThrows(BuzzBreakException.class, () -> login());
    assertFalse(e instanceof AuthExpirationException);
  }
}
