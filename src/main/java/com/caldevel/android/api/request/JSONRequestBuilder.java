/*
 * Gathers fields into one JSONObject. build() turns that object into the body at the moment it is
 * called, with the JSON media type and the common headers, so fields added afterwards go only into
 * a later build().
 */
package com.caldevel.android.api.request;

import android.content.Context;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A POST (or, after put(), a PUT) whose body is a JSON object of the added fields.
 */
public class JSONRequestBuilder {

  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

  private final Context context;
  private final String url;
  private final String token;
  private final long accountId;
  private final JSONObject body = new JSONObject();
  private String method = "POST";

  public JSONRequestBuilder(Context context, String url, String token, long accountId) {
    this.context = context;
    this.url = url;
    this.token = token;
    this.accountId = accountId;
  }

  /**
   * A null value is sent as JSON null.
   */
  public JSONRequestBuilder addBody(String key, Object value) {
    try {
      // JSONObject.put with a null value would remove the key, so NULL keeps it:
      // addBody("nickname", null) sends {"nickname":null}. Adding the same key again overwrites
      // the earlier value.
      body.put(key, value == null ? JSONObject.NULL : value);
    } catch (JSONException e) {
      // put rejects a null key or a NaN or infinite number; that arrives as an unchecked
      // IllegalArgumentException.
      throw new IllegalArgumentException(e);
    }
    return this;
  }

  public JSONRequestBuilder addBody(Map<String, Object> values) {
    for (Map.Entry<String, Object> entry : values.entrySet()) {
      addBody(entry.getKey(), entry.getValue());
    }
    return this;
  }

  /**
   * Once called, this builder cannot go back to POST.
   */
  public JSONRequestBuilder put() {
    method = "PUT";
    return this;
  }

  public Request build() {
    final Request.Builder builder = new Request.Builder()
        .url(url)
        .method(method, RequestBody.create(body.toString(), JSON));
    return RequestHeaders.add(builder, context, token, accountId).build();
  }
}
