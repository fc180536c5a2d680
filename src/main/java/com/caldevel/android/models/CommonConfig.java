/*
 * Defines the shape of the SDK configuration: an abstract builder whose setters each return the
 * builder for chaining and end in build(), and one abstract accessor per property for reading it
 * back. builder() hands out the concrete AutoValue_CommonConfig builder, so callers never name the
 * concrete class.
 */
package com.caldevel.android.models;

import androidx.annotation.Nullable;

/**
 * Process-wide SDK and backend configuration, obtained only through builder(). Every property is
 * required except adjustAppToken, which may be null.
 */
public abstract class CommonConfig {

  /**
   * Every call returns a new builder, so separate configs can be built independently.
   */
  public static Builder builder() {
    return new AutoValue_CommonConfig.Builder();
  }

  /**
   * One setter per accessor below, with the same name and type, so adding a property means adding
   * both.
   */
  public abstract static class Builder {

    public abstract Builder setApiHeaderPrefix(String apiHeaderPrefix);

    public abstract Builder setPackageName(String packageName);

    public abstract Builder setAdAppId(int adAppId);

    /**
     * Staging and production roots are stored side by side for the API, push and web hosts;
     * nothing here picks between them.
     */
    public abstract Builder setApiRootStaging(String apiRootStaging);

    public abstract Builder setApiRootProduction(String apiRootProduction);

    public abstract Builder setPushRootStaging(String pushRootStaging);

    public abstract Builder setPushRootProduction(String pushRootProduction);

    public abstract Builder setWebRootStaging(String webRootStaging);

    public abstract Builder setWebRootProduction(String webRootProduction);

    public abstract Builder setGoogleSignInServerClientId(String googleSignInServerClientId);

    public abstract Builder setBuglyAppId(String buglyAppId);

    public abstract Builder setUmengAppId(String umengAppId);

    public abstract Builder setNotificationGroupId(String notificationGroupId);

    public abstract Builder setNotificationChannelId(String notificationChannelId);

    /**
     * These three are plain ints handed through unchanged; this class does not check them.
     */
    public abstract Builder setNotificationSmallIcon(int notificationSmallIcon);

    public abstract Builder setColorPrimary(int colorPrimary);

    public abstract Builder setColorPrimaryDark(int colorPrimaryDark);

    public abstract Builder setAdjustAppToken(@Nullable String adjustAppToken);

    public abstract CommonConfig build();
  }

  public abstract String apiHeaderPrefix();

  public abstract String packageName();

  public abstract int adAppId();

  public abstract String apiRootStaging();

  public abstract String apiRootProduction();

  public abstract String pushRootStaging();

  public abstract String pushRootProduction();

  public abstract String webRootStaging();

  public abstract String webRootProduction();

  public abstract String googleSignInServerClientId();

  public abstract String buglyAppId();

  public abstract String umengAppId();

  public abstract String notificationGroupId();

  public abstract String notificationChannelId();

  public abstract int notificationSmallIcon();

  public abstract int colorPrimary();

  public abstract int colorPrimaryDark();

  @Nullable
  public abstract String adjustAppToken();
}
