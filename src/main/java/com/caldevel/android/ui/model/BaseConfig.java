/*
 * Declares a read-only UI configuration of three int values (a color and two drawable resource
 * ids) and six strings, of which only loginAdjustToken may be null. Callers obtain instances
 * through builder() only. build() on that builder throws IllegalStateException when any required
 * value was never set.
 */
package com.caldevel.android.ui.model;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

public abstract class BaseConfig {

  /**
   * Each call returns a new, empty builder, so settings never leak between builds.
   */
  public static Builder builder() {
    return new AutoValue_BaseConfig.Builder();
  }

  public abstract static class Builder {

    public abstract Builder setConfirmButtonBackgroundTint(int confirmButtonBackTint);

    public abstract Builder setLoginLogo(int logoRes);

    public abstract Builder setTermsOfServiceUrl(String tos);

    public abstract Builder setPrivacyPolicyUrl(String privacyPolicy);

    public abstract Builder setWebBridgeProtocol(String webBridge);

    public abstract Builder setToolbarLogo(int logoRes);

    public abstract Builder setAppName(String appName);

    public abstract Builder setRedirectScheme(String scheme);

    /**
     * May be left unset or set to null; it is the only optional property.
     */
    public abstract Builder setLoginAdjustToken(@Nullable String token);

    public abstract BaseConfig build();
  }

  /**
   * A packed ARGB color value, not a color resource id.
   */
  @ColorInt
  public abstract int confirmButtonBackgroundTint();

  /**
   * Both logos are drawable resource ids, not images.
   */
  @DrawableRes
  public abstract int loginLogo();

  public abstract String termsOfServiceUrl();

  public abstract String privacyPolicyUrl();

  public abstract String webBridgeProtocol();

  @DrawableRes
  public abstract int toolbarLogo();

  public abstract String appName();

  public abstract String redirectScheme();

  @Nullable
  public abstract String loginAdjustToken();
}
