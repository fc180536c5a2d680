/*
 * Wraps one ad slot from the backend: fromJSON turns the ads array into AdInfo values in array
 * order and keeps the whole JSON object, from which the slot id, name and limit are read on
 * demand.
 */
package com.caldevel.android.models;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad configuration of the backend: a slot's ads in the order they are tried, and its limit.
 * settings is the configuration as the server sent it (a banner reads poll_interval_seconds there).
 */
public final class AdGroup {

  public final JSONObject settings;

  private final List<AdInfo> ads;

  private AdGroup(JSONObject settings, List<AdInfo> ads) {
    this.settings = settings;
    this.ads = ads;
  }

  /**
   * Reads {"slot_id":"...","slot_name":"...","limit":5,"ads":[{"platform":"pangle",
   * "ad_unit_id":"...","ad_type":"banner"}, ...]}. A missing list means no ad.
   */
  @NonNull
  public static AdGroup fromJSON(@NonNull JSONObject object) throws JSONException {
    final List<AdInfo> ads = new ArrayList<>();
    final JSONArray array = object.optJSONArray("ads");
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        // getJSONObject throws JSONException when an element is not an object, so one bad entry
        // fails the whole group.
        final JSONObject ad = array.getJSONObject(i);
        // optString returns a non-null default for a missing key, so every AdInfo gets three
        // non-null strings.
        ads.add(new AutoValue_AdInfo(ad.optString("ad_unit_id"), ad.optString("ad_type"), ad.optString("platform")));
      }
    }
    return new AdGroup(object, Collections.unmodifiableList(ads));
  }

  @NonNull
  public List<AdInfo> getAds() {
    return ads;
  }

  @NonNull
  public String getSlotId() {
    return settings.optString("slot_id");
  }

  @NonNull
  public String getSlotName() {
    return settings.optString("slot_name");
  }

  /**
   * optInt gives 0 when limit is missing or cannot be read as a number.
   */
  public int getLimit() {
    return settings.optInt("limit");
  }
}
