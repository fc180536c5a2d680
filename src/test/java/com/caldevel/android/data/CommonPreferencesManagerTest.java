/*
 * Covers two CommonPreferencesManager stores: the cache of shown notification ids, which holds the
 * newest fifty, and the Adjust attribution, kept as JSON. CommonContext is initialised before the
 * manager is built.
 */
package com.caldevel.android.data;

import static org.junit.Assert.*;

import com.adjust.sdk.AdjustAttribution;
import com.caldevel.android.CommonContext;
import com.caldevel.android.TestBackend;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonPreferencesManagerTest {
  private CommonPreferencesManager preferences;

  @Before
  public void setUp() {
    CommonContext.getInstance().init(RuntimeEnvironment.getApplication(), TestBackend.config());
    preferences = new CommonPreferencesManager(RuntimeEnvironment.getApplication());
  }

  @Test
  public void notificationCacheKeepsTheNewestFifty() {
    assertFalse(preferences.hasNotificationShown("p0"));
    // Fifty marks, p0 to p49, exactly fill the cache.
    for (int i = 0; i < 50; i++) {
      preferences.markNotificationHasShown("p" + i);
    }
    assertTrue(preferences.hasNotificationShown("p0"));
    assertTrue(preferences.hasNotificationShown("p49"));
    // "p" matches none of the stored ids, so lookups match whole ids and not prefixes.
    assertFalse(preferences.hasNotificationShown("p"));

    // The 51st id evicts the oldest one, p0, while p1 stays.
    preferences.markNotificationHasShown("p50");
    assertFalse(preferences.hasNotificationShown("p0"));
    assertTrue(preferences.hasNotificationShown("p1"));
    assertTrue(preferences.hasNotificationShown("p50"));
  }

  @Test
  public void attributionIsStoredAsJson() throws Exception {
    // Only network and campaign are set on the attribution.
    final AdjustAttribution attribution = new AdjustAttribution();
    attribution.network = "Organic";
    attribution.campaign = "spring";
    preferences.storeAdjustAttribution(attribution);
    final JSONObject json = new JSONObject(preferences.getAdjustAttribution());
    assertEquals("Organic", json.getString("network"));
    assertEquals("spring", json.getString("campaign"));
    // A field left null on the attribution is left out of the JSON.
    assertFalse(json.has("creative"));
  }
}
