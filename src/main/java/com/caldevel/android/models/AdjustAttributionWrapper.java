/*
 * Copies the fields of an Adjust attribution into a private JSONObject under snake_case keys; the
 * factory fills it once, and toJSONString renders the current contents as text on each call.
 */
package com.caldevel.android.models;

import androidx.annotation.NonNull;
import com.adjust.sdk.AdjustAttribution;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A copy of an Adjust attribution that can be stored and sent to the backend as JSON text.
 */
public final class AdjustAttributionWrapper {

  /**
   * Filled only inside fromAdjustAttribution, since the constructor is private and put is the only
   * writer.
   */
  private final JSONObject json = new JSONObject();

  private AdjustAttributionWrapper() {
  }

  @NonNull
  public static AdjustAttributionWrapper fromAdjustAttribution(@NonNull AdjustAttribution attribution) {
    final AdjustAttributionWrapper wrapper = new AdjustAttributionWrapper();
    wrapper.put("tracker_token", attribution.trackerToken);
    wrapper.put("tracker_name", attribution.trackerName);
    wrapper.put("network", attribution.network);
    wrapper.put("campaign", attribution.campaign);
    wrapper.put("adgroup", attribution.adgroup);
    wrapper.put("creative", attribution.creative);
    wrapper.put("click_label", attribution.clickLabel);
    wrapper.put("adid", attribution.adid);
    wrapper.put("cost_type", attribution.costType);
    wrapper.put("cost_amount", attribution.costAmount);
    wrapper.put("cost_currency", attribution.costCurrency);
    return wrapper;
  }

  /**
   * Swallowing the exception keeps one unusable field from losing the whole attribution.
   */
  private void put(String key, Object value) {
    try {
      // A null value leaves the key out.
      json.putOpt(key, value);
    } catch (JSONException e) {
      // Only a NaN or infinite cost amount can fail here; it is left out.
    }
  }

  @NonNull
  public String toJSONString() {
    // An attribution whose fields are all null renders as an empty object, {}.
    return json.toString();
  }
}
