/*
 * Concrete CommonConfig type whose constructor forwards all eighteen properties unchanged to
 * $AutoValue_CommonConfig.
 */
package com.caldevel.android.models;

import androidx.annotation.Nullable;

final class AutoValue_CommonConfig extends $AutoValue_CommonConfig {

  AutoValue_CommonConfig(
      String apiHeaderPrefix,
      String packageName,
      int adAppId,
      String apiRootStaging,
      String apiRootProduction,
      String pushRootStaging,
      String pushRootProduction,
      String webRootStaging,
      String webRootProduction,
      String googleSignInServerClientId,
      String buglyAppId,
      String umengAppId,
      String notificationGroupId,
      String notificationChannelId,
      int notificationSmallIcon,
      int colorPrimary,
      int colorPrimaryDark,
      @Nullable String adjustAppToken) {
    // Arguments go in the same order as the parameters; many are Strings or ints, so swapping two
    // of them still compiles but stores values under the wrong properties.
    super(apiHeaderPrefix, packageName, adAppId, apiRootStaging, apiRootProduction, pushRootStaging,
        pushRootProduction, webRootStaging, webRootProduction, googleSignInServerClientId, buglyAppId,
        umengAppId, notificationGroupId, notificationChannelId, notificationSmallIcon, colorPrimary,
        colorPrimaryDark, adjustAppToken);
  }
}
