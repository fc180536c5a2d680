/*
 * Builds the ad server's GET. It passes a null token to RequestHeaders.add, which leaves the token
 * header out and still sets the others.
 */
package com.caldevel.android.api.request;

import android.content.Context;
import okhttp3.Request;

/**
 * A GET for the ad server: it carries the account id but no API token.
 */
public class GetAdRequestBuilder {

  private final Context context;
  private final String url;
  private final long accountId;

  public GetAdRequestBuilder(Context context, String url, long accountId) {
    this.context = context;
    this.url = url;
    this.accountId = accountId;
  }

  public Request build() {
    return RequestHeaders.add(new Request.Builder().url(url).get(), context, null, accountId).build();
  }
}
