/*
 * Stores each placement's ad group settings as JSON text under a key built from the placement, in
 * the preferences store named ad_preferences_manager. It rebuilds an AdGroup from that text when
 * the group is read.
 */
package com.caldevel.android.ad.data;

import android.content.Context;

import androidx.annotation.Nullable;

import com.caldevel.android.data.PreferencesManager;
import com.caldevel.android.models.AdGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The last ad configuration fetched for each placement, kept as the server's JSON.
 */
public class AdPreferencesManager extends PreferencesManager {

   public AdPreferencesManager(Context context) {
      super(context, "ad_preferences_manager");
   }

   /**
    * Null when no configuration was fetched for the placement yet.
    */
   @Nullable
   public AdGroup getAdGroup(String placement) {
      final String json = decodeString("ad_group_" + placement);
      try {
         return json != null ? AdGroup.fromJSON(new JSONObject(json)) : null;
      } catch (JSONException e) {
         // Text that does not parse reads as null, the same as a placement that was never fetched.
         return null;
      }
   }

   public void storeAdGroup(String placement, AdGroup adGroup) {
      // Only the settings text is kept, so getAdGroup returns whatever AdGroup.fromJSON builds
      // from it.
      encode("ad_group_" + placement, adGroup.settings.toString());
   }

   public void removeAdGroup(String placement) {
      removeValueForKey("ad_group_" + placement);
   }
}
