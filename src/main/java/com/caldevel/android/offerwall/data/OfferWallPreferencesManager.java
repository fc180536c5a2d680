/*
 * A PreferencesManager opened under the store name offer_wall_preferences_manager, with no
 * accessors of its own.
 */
package com.caldevel.android.offerwall.data;

import android.content.Context;

import com.caldevel.android.data.PreferencesManager;

/**
 * The offer-wall store. Nothing reads or writes a value in it yet.
 */
public class OfferWallPreferencesManager extends PreferencesManager {

   public OfferWallPreferencesManager(Context context) {
      super(context, "offer_wall_preferences_manager");
   }
}
