/*
 * Parses the backend's offer-wall list into a provider-to-placement map that keeps the server's
 * order, and answers lookups by provider name for OfferWallManager.
 */
package com.caldevel.android.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The offer walls the backend enables for this account: each provider with its placement id, in
 * the server's order.
 */
public final class OfferWallInfo {

  private final Map<String, String> placementIds;

  private OfferWallInfo(Map<String, String> placementIds) {
    this.placementIds = placementIds;
  }

  /**
   * Reads {"offerwalls":[{"provider":"adjoe","placement_id":"..."}, ...]}. A missing list means no
   * offer wall; an entry without a provider is a JSONException.
   */
  @NonNull
  public static OfferWallInfo fromJSON(@NonNull JSONObject object) throws JSONException {
    // A repeated provider keeps its first position but takes the last entry's placement id, as
    // LinkedHashMap does on re-insertion.
    final Map<String, String> placementIds = new LinkedHashMap<>();
    final JSONArray offerWalls = object.optJSONArray("offerwalls");
    if (offerWalls != null) {
      for (int i = 0; i < offerWalls.length(); i++) {
        final JSONObject offerWall = offerWalls.getJSONObject(i);
        // optString gives a non-null default when placement_id is absent, so every listed provider
        // maps to a non-null id.
        placementIds.put(offerWall.getString("provider"), offerWall.optString("placement_id"));
      }
    }
    return new OfferWallInfo(placementIds);
  }

  @Nullable
  public String getPlacementId(@NonNull String provider) {
    // Null means the backend listed no such provider; the match is exact and case-sensitive.
    return placementIds.get(provider);
  }
}
