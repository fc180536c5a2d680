/*
 * Holds one immutable BaseConfig whose nine properties sit in final fields and are returned by
 * plain accessors. equals, hashCode and toString all cover the same nine properties in the same
 * order. The constructor is private, so instances come only from the nested Builder. The Builder
 * collects values in nullable fields, rejects null in five String setters at once, and makes
 * build() check the eight required properties together. loginAdjustToken is the only property that
 * may be null, and it is the only one that equals and hashCode null-check.
 */
package com.caldevel.android.ui.model;

final class AutoValue_BaseConfig extends BaseConfig {

  private final int confirmButtonBackgroundTint;

  private final int loginLogo;

  private final String termsOfServiceUrl;

  private final String privacyPolicyUrl;

  private final String webBridgeProtocol;

  private final int toolbarLogo;

  private final String appName;

  private final String redirectScheme;

  private final String loginAdjustToken;

  /**
   * Only Builder.build() calls this, after checking the required values, so every field except
   * loginAdjustToken is non-null from here on.
   */
  private AutoValue_BaseConfig(
      int confirmButtonBackgroundTint,
      int loginLogo,
      String termsOfServiceUrl,
      String privacyPolicyUrl,
      String webBridgeProtocol,
      int toolbarLogo,
      String appName,
      String redirectScheme,
      String loginAdjustToken) {
    this.confirmButtonBackgroundTint = confirmButtonBackgroundTint;
    this.loginLogo = loginLogo;
    this.termsOfServiceUrl = termsOfServiceUrl;
    this.privacyPolicyUrl = privacyPolicyUrl;
    this.webBridgeProtocol = webBridgeProtocol;
    this.toolbarLogo = toolbarLogo;
    this.appName = appName;
    this.redirectScheme = redirectScheme;
    this.loginAdjustToken = loginAdjustToken;
  }

  @Override
  public int confirmButtonBackgroundTint() {
    return confirmButtonBackgroundTint;
  }

  @Override
  public int loginLogo() {
    return loginLogo;
  }

  @Override
  public String termsOfServiceUrl() {
    return termsOfServiceUrl;
  }

  @Override
  public String privacyPolicyUrl() {
    return privacyPolicyUrl;
  }

  @Override
  public String webBridgeProtocol() {
    return webBridgeProtocol;
  }

  @Override
  public int toolbarLogo() {
    return toolbarLogo;
  }

  @Override
  public String appName() {
    return appName;
  }

  @Override
  public String redirectScheme() {
    return redirectScheme;
  }

  @Override
  public String loginAdjustToken() {
    return loginAdjustToken;
  }

  /**
   * Lists the properties in declaration order; a null loginAdjustToken prints as the text "null".
   */
  @Override
  public String toString() {
    return "BaseConfig{"
        + "confirmButtonBackgroundTint=" + confirmButtonBackgroundTint + ", "
        + "loginLogo=" + loginLogo + ", "
        + "termsOfServiceUrl=" + termsOfServiceUrl + ", "
        + "privacyPolicyUrl=" + privacyPolicyUrl + ", "
        + "webBridgeProtocol=" + webBridgeProtocol + ", "
        + "toolbarLogo=" + toolbarLogo + ", "
        + "appName=" + appName + ", "
        + "redirectScheme=" + redirectScheme + ", "
        + "loginAdjustToken=" + loginAdjustToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Same instance is equal at once, without comparing fields.
    if (o == this) {
      return true;
    }
    // Accepts any BaseConfig, not only this class, and reads the other side through its accessors;
    // a null argument fails instanceof and returns false.
    if (o instanceof BaseConfig) {
      BaseConfig that = (BaseConfig) o;
      // ints are compared with ==, Strings with equals; the String fields are dereferenced without
      // checks because build() guarantees them non-null, while loginAdjustToken needs the
      // null-aware branch.
      return this.confirmButtonBackgroundTint == that.confirmButtonBackgroundTint()
          && this.loginLogo == that.loginLogo()
          && this.termsOfServiceUrl.equals(that.termsOfServiceUrl())
          && this.privacyPolicyUrl.equals(that.privacyPolicyUrl())
          && this.webBridgeProtocol.equals(that.webBridgeProtocol())
          && this.toolbarLogo == that.toolbarLogo()
          && this.appName.equals(that.appName())
          && this.redirectScheme.equals(that.redirectScheme())
          && (this.loginAdjustToken == null ? that.loginAdjustToken() == null : this.loginAdjustToken.equals(that.loginAdjustToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property multiplies by 1000003 and XORs in that property's hash,
    // in the equals order, so equal objects hash alike; int overflow just wraps. Example: with
    // confirmButtonBackgroundTint 0 the value after the first XOR is 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= confirmButtonBackgroundTint;
    h$ *= 1000003;
    h$ ^= loginLogo;
    h$ *= 1000003;
    h$ ^= termsOfServiceUrl.hashCode();
    h$ *= 1000003;
    h$ ^= privacyPolicyUrl.hashCode();
    h$ *= 1000003;
    h$ ^= webBridgeProtocol.hashCode();
    h$ *= 1000003;
    h$ ^= toolbarLogo;
    h$ *= 1000003;
    h$ ^= appName.hashCode();
    h$ *= 1000003;
    h$ ^= redirectScheme.hashCode();
    h$ *= 1000003;
    // A null token contributes 0, matching equals, which treats two null tokens as equal.
    h$ ^= (loginAdjustToken == null) ? 0 : loginAdjustToken.hashCode();
    return h$;
  }

  /**
   * Int properties are stored as boxed Integer so null can mean "never set"; setting a tint of 0
   * stores Integer 0, which build() counts as present.
   */
  static final class Builder extends BaseConfig.Builder {
    private Integer confirmButtonBackgroundTint;
    private Integer loginLogo;
    private String termsOfServiceUrl;
    private String privacyPolicyUrl;
    private String webBridgeProtocol;
    private Integer toolbarLogo;
    private String appName;
    private String redirectScheme;
    private String loginAdjustToken;

    /**
     * Int setters need no null check; a repeated call overwrites the earlier value, and every
     * setter returns this for chaining.
     */
    @Override
    public BaseConfig.Builder setConfirmButtonBackgroundTint(int confirmButtonBackgroundTint) {
      this.confirmButtonBackgroundTint = confirmButtonBackgroundTint;
      return this;
    }

    @Override
    public BaseConfig.Builder setLoginLogo(int loginLogo) {
      this.loginLogo = loginLogo;
      return this;
    }

    @Override
    public BaseConfig.Builder setTermsOfServiceUrl(String termsOfServiceUrl) {
      // Fails fast with the property name in the message, so a null String never reaches build().
      if (termsOfServiceUrl == null) {
        throw new NullPointerException("Null termsOfServiceUrl");
      }
      this.termsOfServiceUrl = termsOfServiceUrl;
      return this;
    }

    @Override
    public BaseConfig.Builder setPrivacyPolicyUrl(String privacyPolicyUrl) {
      if (privacyPolicyUrl == null) {
        throw new NullPointerException("Null privacyPolicyUrl");
      }
      this.privacyPolicyUrl = privacyPolicyUrl;
      return this;
    }

    @Override
    public BaseConfig.Builder setWebBridgeProtocol(String webBridgeProtocol) {
      if (webBridgeProtocol == null) {
        throw new NullPointerException("Null webBridgeProtocol");
      }
      this.webBridgeProtocol = webBridgeProtocol;
      return this;
    }

    @Override
    public BaseConfig.Builder setToolbarLogo(int toolbarLogo) {
      this.toolbarLogo = toolbarLogo;
      return this;
    }

    @Override
    public BaseConfig.Builder setAppName(String appName) {
      if (appName == null) {
        throw new NullPointerException("Null appName");
      }
      this.appName = appName;
      return this;
    }

    @Override
    public BaseConfig.Builder setRedirectScheme(String redirectScheme) {
      if (redirectScheme == null) {
        throw new NullPointerException("Null redirectScheme");
      }
      this.redirectScheme = redirectScheme;
      return this;
    }

    /**
     * Optional property: null is accepted and clears any earlier token.
     */
    @Override
    public BaseConfig.Builder setLoginAdjustToken(String loginAdjustToken) {
      this.loginAdjustToken = loginAdjustToken;
      return this;
    }

    @Override
    public BaseConfig build() {
      // Checks the eight required properties; loginAdjustToken is deliberately left out.
      if (this.confirmButtonBackgroundTint == null
          || this.loginLogo == null
          || this.termsOfServiceUrl == null
          || this.privacyPolicyUrl == null
          || this.webBridgeProtocol == null
          || this.toolbarLogo == null
          || this.appName == null
          || this.redirectScheme == null) {
        // Names every missing property rather than only the first; e.g. with only appName and
        // redirectScheme unset, the message is "Missing required properties: appName
        // redirectScheme".
        StringBuilder missing = new StringBuilder();
        if (this.confirmButtonBackgroundTint == null) {
          missing.append(" confirmButtonBackgroundTint");
        }
        if (this.loginLogo == null) {
          missing.append(" loginLogo");
        }
        if (this.termsOfServiceUrl == null) {
          missing.append(" termsOfServiceUrl");
        }
        if (this.privacyPolicyUrl == null) {
          missing.append(" privacyPolicyUrl");
        }
        if (this.webBridgeProtocol == null) {
          missing.append(" webBridgeProtocol");
        }
        if (this.toolbarLogo == null) {
          missing.append(" toolbarLogo");
        }
        if (this.appName == null) {
          missing.append(" appName");
        }
        if (this.redirectScheme == null) {
          missing.append(" redirectScheme");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer fields unbox into the int parameters, which cannot throw here because the
      // check above rejected any null.
      return new AutoValue_BaseConfig(
          this.confirmButtonBackgroundTint,
          this.loginLogo,
          this.termsOfServiceUrl,
          this.privacyPolicyUrl,
          this.webBridgeProtocol,
          this.toolbarLogo,
          this.appName,
          this.redirectScheme,
          this.loginAdjustToken);
    }
  }

}
