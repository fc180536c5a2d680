/*
 * Adds the shared headers to an OkHttp request builder; each request builder in this package calls
 * add just before build().
 */
package com.caldevel.android.api.request;

import android.content.Context;
import androidx.annotation.Nullable;
import com.caldevel.android.CommonContext;
import com.caldevel.android.utils.Utils;
import okhttp3.Request;

/**
 * The headers every backend request carries, named with the app's header prefix, e.g.
 * "X-Star-Account-Id".
 */
final class RequestHeaders {

  private RequestHeaders() {
  }

  /**
   * A null token leaves the token header out (the ad server gets none).
   */
  static Request.Builder add(Request.Builder builder, Context context, @Nullable String token, long accountId) {
    final String prefix = CommonContext.getInstance().apiHeaderPrefix();
    if (token != null) {
      // header() replaces any earlier value of the same name, so calling add twice does not
      // duplicate a header.
      builder.header(prefix + "-Token", token);
    }
    // The account id is sent even when it is 0 or negative.
    return builder.header(prefix + "-Account-Id", String.valueOf(accountId))
        .header(prefix + "-Package-Name", CommonContext.getInstance().packageName())
        .header(prefix + "-App-Version", String.valueOf(Utils.getAppVersionCode(context)));
  }
}
