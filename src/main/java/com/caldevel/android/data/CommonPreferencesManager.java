/*
 * Stores device-level values in the "common_preferences_manager" store: install referrer, admin
 * flag, country code, advertising and push identifiers, and attribution JSON. Most methods are
 * one-key wrappers over the inherited encode and decode calls. The notification cache keeps the
 * ids that have been shown as one comma-terminated string capped at 50 entries, and
 * hasNotificationShown reads it back.
 */
package com.caldevel.android.data;

import android.content.Context;

import com.adjust.sdk.AdjustAttribution;
import com.caldevel.android.models.AdjustAttributionWrapper;
import com.google.android.gms.common.util.ArrayUtils;

public class CommonPreferencesManager extends PreferencesManager {

   public CommonPreferencesManager(Context context) {
      super(context, "common_preferences_manager");
   }

   public String getInstallReferrer() {
      return decodeString("install_referrer");
   }

   public void storeInstallReferrer(String value) {
      encode("install_referrer", value);
   }

   public boolean isAdmin() {
      return decodeBool("is_admin");
   }

   public void setIsAdmin(boolean value) {
      encode("is_admin", value);
   }

   public String getCountryCode() {
      return decodeString("country_code");
   }

   public void setCountryCode(String countryCode) {
      encode("country_code", countryCode);
   }

   /**
    * Exact, case-sensitive match; calling equals on the literal means a null country code yields
    * false instead of throwing.
    */
   public boolean isIDUser() {
      return "ID".equals(getCountryCode());
   }

   public boolean isTHUser() {
      return "TH".equals(getCountryCode());
   }

   public String getGAID() {
      return decodeString("gaid");
   }

   public void setGAID(String value) {
      encode("gaid", value);
   }

   public String getOAID() {
      return decodeString("oaid");
   }

   public void setOAID(String value) {
      encode("oaid", value);
   }

   public String getFCMToken() {
      return decodeString("fcm_token");
   }

   public void setFCMToken(String value) {
      encode("fcm_token", value);
   }

   /**
    * Records an id as shown by appending "id," to the cache. A duplicate id is appended again, not
    * skipped.
    */
   public void markNotificationHasShown(String notificationId) {
      String notificationList = decodeString("notification_id_cache", "");
      if (notificationList != null) {
         // A trailing comma leaves no empty last element; for example, "a,b," splits into [a, b].
         String[] notifications = notificationList.split(",");
         StringBuilder builder = new StringBuilder();
         // Below the cap, the new id is added after the existing text, which is kept unchanged.
         if (notifications.length < 50) {
            builder.append(notificationList);
            builder.append(notificationId);
            builder.append(",");
         } else {
            // Keep only the most recent 49 ids plus the new one
            String[] temp = new String[50];
            // Copies the newest 49 ids. With 50 stored, the copy starts at index 1 and drops index
            // 0; with 60 stored, it starts at index 11.
            System.arraycopy(notifications, notifications.length - 50 + 1, temp, 0, 49);
            temp[49] = notificationId;
            for (int i = 0; i < temp.length; i++) {
               builder.append(temp[i]);
               builder.append(",");
            }
         }
         // Rewrites the whole cache string on each call.
         encode("notification_id_cache", builder.toString());
      } else {
         encode("notification_id_cache", notificationId + ",");
      }
   }

   public boolean hasNotificationShown(String notificationId) {
      String notificationList = decodeString("notification_id_cache", "");
      if (notificationList != null) {
         String[] notifications = notificationList.split(",");
         if (notifications.length == 0) {
            return false;
         }
         // Scans a short list (about 50 entries at most) and matches ids by exact string equality.
         return ArrayUtils.contains(notifications, notificationId);
      } else return false;
   }

   public String getAdjustAttribution() {
      return decodeString("adjust_attribution");
   }

   /**
    * Saves the attribution as JSON text produced by the wrapper. getAdjustAttribution returns that
    * same raw text, not a parsed object.
    */
   public void storeAdjustAttribution(AdjustAttribution attribution) {
      AdjustAttributionWrapper wrapper = AdjustAttributionWrapper.fromAdjustAttribution(attribution);
      encode("adjust_attribution", wrapper.toJSONString());
   }


}
