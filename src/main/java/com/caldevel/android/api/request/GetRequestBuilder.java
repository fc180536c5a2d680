/*
 * Builds a GET with all the common headers. The token is passed on as given, so a null token here
 * also drops the token header.
 */
package com.caldevel.android.api.request;

import android.content.Context;
import okhttp3.Request;

/**
 * A GET carrying the token and the account id.
 */
public class GetRequestBuilder {

  private final Context context;
  private final String url;
  private final String token;
  private final long accountId;

  public GetRequestBuilder(Context context, String url, String token, long accountId) {
    this.context = context;
    this.url = url;
    this.token = token;
    this.accountId = accountId;
  }

  public Request build() {
    return RequestHeaders.add(new Request.Builder().url(url).get(), context, token, accountId).build();
  }
}
