/*
 * Client for the backend's HTTP endpoints. Each public method builds an anonymous NetworkOperation
 * whose getResponse builds a request and sends it with OkHttp's blocking execute(), and whose
 * parse turns the JSON body into the method's result; the operation is started with perform(), and
 * failures reach callers as BuzzBreakException. Because execute() blocks, callers must stay off
 * the Android main thread. Base URLs come from ApiManager, and most requests carry ApiManager's
 * current token and AuthManager's account id, so a token saved by refreshToken or
 * createAccountWithGoogle is used by every later call.
 */
package com.caldevel.android.api;

import android.content.Context;
import android.text.TextUtils;

import com.caldevel.android.CommonContext;
import com.caldevel.android.api.request.GetAdRequestBuilder;
import com.caldevel.android.api.request.GetRequestBuilder;
import com.caldevel.android.api.request.JSONRequestBuilder;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.models.AccountProfile;
import com.caldevel.android.models.CreateAccountResult;
import com.caldevel.android.models.OfferWallInfo;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BuzzBreak {

    private final Context context;
    /**
     * Shared OkHttp client; every request in this class is sent through it.
     */
    private final OkHttpClient client;
    /**
     * Supplies the base URL for each API area and holds the session token that requests read and
     * that refreshToken and createAccountWithGoogle replace.
     */
    private final ApiManager apiManager;
    private final AuthManager authManager;

    public BuzzBreak(Context context,
                     OkHttpClient client,
                     ApiManager apiManager,
                     AuthManager authManager) {
        this.context = context;
        this.client = client;
        this.apiManager = apiManager;
        this.authManager = authManager;
    }

    /**
     * Asks the server for a new session token using the current token and account id; the returned
     * Boolean is always true once parsing succeeds.
     */
    public Boolean refreshToken() throws BuzzBreakException {
        return new NetworkOperation<Boolean>() {
            @Override
            protected Response getResponse() throws IOException {
                final String url = String.format("%s/refresh-token", apiManager.getApiUser());
                // No body fields are added; the token and account id given to the builder are the
                // only inputs.
                final Request request = new JSONRequestBuilder(context, url, apiManager.getToken(), authManager.getAccountId())
                        .build();
                return client.newCall(request).execute();
            }

            @Override
            protected Boolean parse(String json) throws JSONException {
                // getJSONObject throws JSONException when data is missing, while optString yields
                // an empty string when token is missing, so a body of {"data":{}} gives "".
                final String newToken = new JSONObject(json).getJSONObject("data").optString("token");
                // An empty token leaves the stored one in place instead of wiping the session.
                if (!TextUtils.isEmpty(newToken)) {
                    apiManager.setToken(newToken);
                }
                return true;
            }
        }.perform();
    }

    public CreateAccountResult createAccountWithGoogle(String accessToken,
                                                       String email,
                                                       String displayName,
                                                       String photoUrl,
                                                       String deviceId,
                                                       String deviceModel,
                                                       String macAddress,
                                                       String gaid,
                                                       String placement,
                                                       String timeZoneOffset,
                                                       int appVersionCode,
                                                       boolean isUsingVpn,
                                                       String message,
                                                       String attribution) throws BuzzBreakException {
        // Registers or signs in with a Google access token plus device and install details, then
        // stores the token from the result as the new session token.
        return new NetworkOperation<CreateAccountResult>() {
            @Override
            protected Response getResponse() throws IOException {
                final String url = String.format("%s/create-google", apiManager.getApiUser());
                // device_type is fixed to android, and vpn_message carries the message argument
                // next to the is_using_vpn flag; every other field comes straight from the
                // arguments.
                final Request request = new JSONRequestBuilder(context, url, apiManager.getToken(), authManager.getAccountId())
                        .addBody("access_token", accessToken)
                        .addBody("email", email)
                        .addBody("display_name", displayName)
                        .addBody("photo_url", photoUrl)
                        .addBody("device_id", deviceId)
                        .addBody("device_model", deviceModel)
                        .addBody("device_type", "android")
                        .addBody("mac_address", macAddress)
                        .addBody("gaid", gaid)
                        .addBody("placement", placement)
                        .addBody("time_zone_offset", timeZoneOffset)
                        .addBody("app_version_code", appVersionCode)
                        .addBody("is_using_vpn", isUsingVpn)
                        .addBody("vpn_message", message)
                        .addBody("attribution", attribution)
                        .build();
                return client.newCall(request).execute();
            }

            @Override
            protected CreateAccountResult parse(String json) throws JSONException {
                final JSONObject dataObj = new JSONObject(json).optJSONObject("data");
                // optJSONObject returns null for a missing or non-object data field, which is
                // turned into the same kind of JSONException that getJSONObject would throw.
                if (dataObj == null) throw new JSONException("No value for data");
                final CreateAccountResult createAccountResult = CreateAccountResult.fromJson(dataObj);
                // Whatever token the result carries replaces the stored token, with no empty check
                // as in refreshToken.
                apiManager.setToken(createAccountResult.getToken());
                return createAccountResult;
            }
        }.perform();
    }

    /**
     * Sends one named event to the events endpoint, which serves as the full URL with no path
     * appended; the response body is not read.
     */
    public Boolean logEvent(String event, Map<String, Object> payload) throws BuzzBreakException {
        return new NetworkOperation<Boolean>() {
            @Override
            protected Response getResponse() throws IOException {
                // The payload map is serialized and sent as a string field, not a nested object,
                // so a map {score=3} travels as the text {"score":3}.
                final Request request = new JSONRequestBuilder(context, apiManager.getApiEvents(), apiManager.getToken(), authManager.getAccountId())
                        .addBody("event", event)
                        .addBody("payload", payload != null ? new JSONObject(payload).toString() : null)
                        .build();
                return client.newCall(request).execute();
            }

            @Override
            protected Boolean parse(String json) {
                return true;
            }
        }.perform();
    }

    /**
     * Fetches the ad configuration for a placement and format and returns the raw result string,
     * or an empty string when the server reports a non-zero code.
     */
    public String getAdConfig(String placement, String format) throws BuzzBreakException {
        return new NetworkOperation<String>() {
            @Override
            protected Response getResponse() throws IOException {
                // Locale.ENGLISH keeps the %d ad app id in ASCII digits on any device locale;
                // placement home, format banner and id 7 give
                // .../v2/ad-config?placement=home&format=banner&ad_app_id=7, with both values
                // inserted as given.
                final String url = String.format(Locale.ENGLISH, "%s/v2/ad-config?%s=%s&%s=%s&ad_app_id=%d",
                        apiManager.getApiAd(),
                        "placement",
                        placement,
                        "format",
                        format,
                        CommonContext.getInstance().adAppId());

                // This builder takes only the account id, so the session token is not passed with
                // ad config requests.
                Request request = new GetAdRequestBuilder(context, url, authManager.getAccountId())
                        .build();
                return client.newCall(request).execute();
            }

            @Override
            protected String parse(String json) throws JSONException {
                // optInt treats a missing code as 0, so a body without code still needs a result
                // field or getString throws JSONException; a body of {"code":2} returns an empty
                // string.
                final int codeValue = new JSONObject(json).optInt("code");
                return codeValue == 0 ? new JSONObject(json).getString("result") : "";
            }
        }.perform();
    }

    /**
     * Loads the account profile with a GET and builds it from the data object.
     */
    public AccountProfile getAccountProfile() throws BuzzBreakException {
        return new NetworkOperation<AccountProfile>() {
            @Override
            protected Response getResponse() throws IOException {
                final String url = String.format("%s/account-profile", apiManager.getApiUser());
                Request request = new GetRequestBuilder(context, url, apiManager.getToken(), authManager.getAccountId())
                        .build();
                return client.newCall(request).execute();
            }

            @Override
            protected AccountProfile parse(String json) throws JSONException {
                final JSONObject dataObj = new JSONObject(json).optJSONObject("data");
                // A missing data object becomes a JSONException rather than an empty profile.
                if (dataObj == null) throw new JSONException("No value for data");
                return AccountProfile.fromJson(dataObj);
            }
        }.perform();
    }

    /**
     * Registers the device's FCM token with the user API; the result is always true once parse is
     * reached.
     */
    public Boolean saveFCMToken(String fcmToken) throws BuzzBreakException {
        return new NetworkOperation<Boolean>() {
            @Override
            protected Response getResponse() throws IOException {
                final String url = String.format("%s/fcm-token", apiManager.getApiUser());
                Request request = new JSONRequestBuilder(context, url, apiManager.getToken(), authManager.getAccountId())
                        .addBody("fcm_token", fcmToken)
                        .build();
                return client.newCall(request).execute();
            }

            @Override
            protected Boolean parse(String json) {
                return true;
            }
        }.perform();
    }

    /**
     * Reports an event for one push, identified by pushId, to the push API's notification-events
     * path, which is placed under /api/v1 unlike the paths on the other base URLs.
     */
    public Boolean notificationLogEvent(String pushId, String event, String data, Map<String, Object> payload) throws BuzzBreakException {
        return new NetworkOperation<Boolean>() {
            @Override
            protected Response getResponse() throws IOException {
                final String url = String.format("%s/api/v1/push/notification-events", apiManager.getApiPush());
                // As in logEvent, the payload map travels as a JSON string, while data is sent as
                // given.
                Request request = new JSONRequestBuilder(context, url, apiManager.getToken(), authManager.getAccountId())
                        .addBody("push_id", pushId)
                        .addBody("event_name", event)
                        .addBody("data", data)
                        .addBody("payload", payload != null ? new JSONObject(payload).toString() : null)
                        .build();
                return client.newCall(request).execute();
            }

            @Override
            protected Boolean parse(String json) {
                return true;
            }
        }.perform();
    }

    /**
     * Updates the account's country code; this is the only request in this class whose builder
     * calls put().
     */
    public Boolean setCountryCode(String countryCode) throws BuzzBreakException {
        return new NetworkOperation<Boolean>() {
            @Override
            protected Response getResponse() throws IOException {
                final String url = String.format("%s/country", apiManager.getApiUser());
                Request request = new JSONRequestBuilder(context, url, apiManager.getToken(), authManager.getAccountId())
                        .put()
                        .addBody("country_code", countryCode)
                        .build();
                return client.newCall(request).execute();
            }

            @Override
            protected Boolean parse(String json) {
                return true;
            }
        }.perform();
    }

    /**
     * Calls the user API's clear-data path with no body fields beyond what the builder adds,
     * ignoring the response body.
     */
    public Boolean clearAdData() throws BuzzBreakException {
        return new NetworkOperation<Boolean>() {
            @Override
            protected Response getResponse() throws IOException {
                final String url = String.format("%s/clear-data", apiManager.getApiUser());
                final Request request = new JSONRequestBuilder(context, url, apiManager.getToken(), authManager.getAccountId())
                        .build();
                return client.newCall(request).execute();
            }

            @Override
            protected Boolean parse(String json) {
                return true;
            }
        }.perform();
    }

    /**
     * Sends profile changes to the same account-profile path that getAccountProfile reads with
     * GET.
     */
    public Boolean saveAccountProfile(Map<String, Object> data) throws BuzzBreakException {
        return new NetworkOperation<Boolean>() {
            @Override
            protected Response getResponse() throws IOException {
                final String url = String.format("%s/account-profile", apiManager.getApiUser());
                // The whole map is handed to the builder in one call instead of field by field.
                Request request = new JSONRequestBuilder(context, url, apiManager.getToken(), authManager.getAccountId())
                        .addBody(data)
                        .build();
                return client.newCall(request).execute();
            }

            @Override
            protected Boolean parse(String json) {
                return true;
            }
        }.perform();
    }

    /**
     * Loads offer wall settings from the config API, not the user API, with a GET.
     */
    public OfferWallInfo getOfferWallInfo() throws BuzzBreakException {
        return new NetworkOperation<OfferWallInfo>() {
            @Override
            protected Response getResponse() throws IOException {
                String url = String.format("%s/offerwall-info", apiManager.getApiConfig());
                Request request = new GetRequestBuilder(context, url, apiManager.getToken(), authManager.getAccountId())
                        .build();
                return client.newCall(request).execute();
            }

            @Override
            protected OfferWallInfo parse(String json) throws JSONException {
                final JSONObject dataObj = new JSONObject(json).optJSONObject("data");
                // A missing data object is reported as JSONException before OfferWallInfo.fromJSON
                // is called.
                if (dataObj == null) throw new JSONException("No value for data");
                return OfferWallInfo.fromJSON(dataObj);
            }
        }.perform();
    }

}
