/*
 * Resolves which backend, ad, push and web base URLs the app talks to, and builds endpoint URLs by
 * appending fixed paths to them. The constructor reads two admin choices from the app's default
 * shared preferences and passes them to switchServerApi and switchWebApi, which set the four root
 * fields. Every getter then reads those fields. Custom hosts and the auth token live in this
 * manager's own "api_manager" store through the inherited encode and decodeString. Changing a
 * saved custom host has no effect on the roots until the matching switch method runs again.
 */
package com.caldevel.android.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.caldevel.android.CommonContext;
import com.caldevel.android.utils.JavaUtils;

public class ApiManager extends PreferencesManager {

   /**
    * Picks staging roots over production roots when the saved environment name is not recognized.
    */
   private final boolean isDebug;

   private static final String API_ENVIRONMENT_PRODUCTION = "production";

   public static final String API_ENVIRONMENT_CUSTOM = "custom";

   /**
    * Base URLs: switchServerApi sets the first three and switchWebApi sets the last. They stay
    * null until those methods run, which is why the constructor calls both.
    */
   private String apiRoot;
   private String apiAdRoot;
   private String apiPushRoot;
   private String apiWebRoot;

   private static final String API_AD_ROOT_PRODUCTION = "https://ads.example/voyager";
   private static final String API_AD_ROOT_STAGING = "https://ads-staging.example/voyager";
   private static final String API_ENVIRONMENT_STAGING = "staging";

   public ApiManager(Context context, boolean isDebug) {
      super(context, "api_manager");

      this.isDebug = isDebug;

      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      String server = JavaUtils.ensureNonNull(preferences.getString("preference_admin_server", ""));

      // The two calls write separate fields, so their order does not matter.
      switchServerApi(server);

      String web = JavaUtils.ensureNonNull(preferences.getString("preference_admin_web", ""));
      switchWebApi(web);
   }

   /**
    * Sets the API, ad and push roots together so they point at the same environment. "staging",
    * "custom" and "production" must match exactly, since a String switch is case-sensitive.
    */
   public void switchServerApi(@NonNull String server) {
      switch (server) {
         case API_ENVIRONMENT_STAGING:
            apiRoot = CommonContext.getInstance().apiRootStaging();
            apiAdRoot = API_AD_ROOT_STAGING;
            apiPushRoot = CommonContext.getInstance().pushRootStaging();
            break;

         case API_ENVIRONMENT_CUSTOM:
            apiRoot = String.format("http://%s", getCustomServerApi());
            // A custom server also serves the ad and push roots.
            apiAdRoot = apiRoot + "/voyager";
            apiPushRoot = apiRoot;
            break;

         case API_ENVIRONMENT_PRODUCTION:
            apiRoot = CommonContext.getInstance().apiRootProduction();
            apiAdRoot = API_AD_ROOT_PRODUCTION;
            apiPushRoot = CommonContext.getInstance().pushRootProduction();
            break;

         // Any other value, such as the fallback read when nothing is saved, follows the build
         // type: debug gets staging and release gets production.
         default:
            apiRoot = isDebug ? CommonContext.getInstance().apiRootStaging() : CommonContext.getInstance().apiRootProduction();
            apiAdRoot = isDebug ? API_AD_ROOT_STAGING : API_AD_ROOT_PRODUCTION;
            apiPushRoot = isDebug ? CommonContext.getInstance().pushRootStaging() : CommonContext.getInstance().pushRootProduction();
            break;
      }
   }

   public void switchWebApi(@NonNull String web) {
      switch (web) {
         case API_ENVIRONMENT_STAGING:
            apiWebRoot = CommonContext.getInstance().webRootStaging();
            break;

         case API_ENVIRONMENT_CUSTOM:
            // Unlike the server value, this one is used as is, so it must carry its own scheme, as
            // the default in getCustomWebApi does.
            apiWebRoot = getCustomWebApi();
            break;

         case API_ENVIRONMENT_PRODUCTION:
            apiWebRoot = CommonContext.getInstance().webRootProduction();
            break;

         default:
            apiWebRoot = isDebug ? CommonContext.getInstance().webRootStaging() : CommonContext.getInstance().webRootProduction();
            break;
      }
   }

   /**
    * Returns the saved custom host, or a built-in host:port when none is saved.
    */
   public String getCustomServerApi() {
     return decodeString("custom_server_api", "203.0.113.10:8087");
   }

   public void setCustomServerApi(@NonNull String value) {
     encode("custom_server_api", value);
   }

   public String getCustomWebApi() {
     return decodeString("custom_web_api", "https://web-staging.example");
   }

   public void setCustomWebApi(@NonNull String value) {
     encode("custom_web_api", value);
   }

   public void setToken(@NonNull String token) {
      encode("token", token);
   }

   public String getToken() {
      return JavaUtils.ensureNonNull(decodeString("token"));
   }

   public String getApiRoot() {
      return apiRoot;
   }

   public String getApiAd() {
      return apiAdRoot + "/ad";
   }

   /**
    * These endpoint getters append a fixed path to apiRoot on every call, so after a switch they
    * return the new values without any caching.
    */
   public String getApiBox() {
      return apiRoot + "/box";
   }

   public String getApiConfig() {
      return apiRoot + "/config";
   }

   public String getApiEvents() {
      return apiRoot + "/events";
   }

   public String getApiGooglePay() {
      return apiRoot + "/google-pay";
   }

   public String getApiPayerMax() {
      return apiRoot + "/payermax";
   }

   public String getApiUpload() {
      return apiRoot + "/upload";
   }

   public String getApiUser() {
      return apiRoot + "/user";
   }

   public String getApiPush() {
      return apiPushRoot;
   }

   public String getWebRoot() {
      return apiWebRoot;
   }

   /**
    * Web page URLs are built the same way from apiWebRoot.
    */
   public String getWebHome() {
      return apiWebRoot + "/activity-list";
   }

   public String getWebFeedback() {
      return apiWebRoot + "/feedback";
   }

   public String getWebReferralRule() {
      return apiWebRoot + "/referral-rule";
   }

   public String getWebEarn() {
      return apiWebRoot + "/earn";
   }

   public String getWebInvite() {
      return apiWebRoot + "/referral";
   }

   public String getWebChat() {
      return apiWebRoot + "/chat";
   }

   /**
    * Compares by text, so a custom root counts as production only if it matches the production
    * root character for character. The null check guards against a root that was never set.
    */
   public boolean isProduction() {
      return apiRoot != null && apiRoot.equals(CommonContext.getInstance().apiRootProduction());
   }
}
