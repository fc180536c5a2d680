/*
 * Immutable value type holding app-wide configuration: API, push and web roots for staging and
 * production, service identifiers, notification settings and colours. The constructor rejects null
 * for every reference field except adjustAppToken, so the accessors, equals and hashCode can
 * dereference those fields freely. equals and hashCode cover all eighteen fields in declaration
 * order, and toString prints them all. The nested Builder gathers values one setter at a time.
 * build() then checks that every required property was set and passes them, in constructor order,
 * to a new AutoValue_CommonConfig.
 */
package com.caldevel.android.models;

import androidx.annotation.Nullable;

/**
 * Abstract, so every instance belongs to a concrete subclass; build() below creates them as
 * AutoValue_CommonConfig.
 */
abstract class $AutoValue_CommonConfig extends CommonConfig {

  /**
   * All fields are final and set once in the constructor, so an instance cannot be changed after
   * creation.
   */
  private final String apiHeaderPrefix;

  private final String packageName;

  /**
   * Primitive int fields cannot be null, so the constructor stores them without a check.
   */
  private final int adAppId;

  private final String apiRootStaging;

  private final String apiRootProduction;

  private final String pushRootStaging;

  private final String pushRootProduction;

  private final String webRootStaging;

  private final String webRootProduction;

  private final String googleSignInServerClientId;

  private final String buglyAppId;

  private final String umengAppId;

  private final String notificationGroupId;

  private final String notificationChannelId;

  private final int notificationSmallIcon;

  private final int colorPrimary;

  private final int colorPrimaryDark;

  /**
   * The only optional property. It may be null, and equals, hashCode and toString handle null
   * explicitly.
   */
  private final String adjustAppToken;

  /**
   * Parameters follow declaration order, and build() must pass values in exactly this order. Most
   * neighbouring parameters share a type, so swapping two of them would still compile and go
   * unnoticed.
   */
  $AutoValue_CommonConfig(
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
    // Each required reference is checked before it is assigned. The first null in parameter order
    // stops construction with a NullPointerException that names that field.
    if (apiHeaderPrefix == null) {
      throw new NullPointerException("Null apiHeaderPrefix");
    }
    this.apiHeaderPrefix = apiHeaderPrefix;
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
    this.adAppId = adAppId;
    if (apiRootStaging == null) {
      throw new NullPointerException("Null apiRootStaging");
    }
    this.apiRootStaging = apiRootStaging;
    if (apiRootProduction == null) {
      throw new NullPointerException("Null apiRootProduction");
    }
    this.apiRootProduction = apiRootProduction;
    if (pushRootStaging == null) {
      throw new NullPointerException("Null pushRootStaging");
    }
    this.pushRootStaging = pushRootStaging;
    if (pushRootProduction == null) {
      throw new NullPointerException("Null pushRootProduction");
    }
    this.pushRootProduction = pushRootProduction;
    if (webRootStaging == null) {
      throw new NullPointerException("Null webRootStaging");
    }
    this.webRootStaging = webRootStaging;
    if (webRootProduction == null) {
      throw new NullPointerException("Null webRootProduction");
    }
    this.webRootProduction = webRootProduction;
    if (googleSignInServerClientId == null) {
      throw new NullPointerException("Null googleSignInServerClientId");
    }
    this.googleSignInServerClientId = googleSignInServerClientId;
    if (buglyAppId == null) {
      throw new NullPointerException("Null buglyAppId");
    }
    this.buglyAppId = buglyAppId;
    if (umengAppId == null) {
      throw new NullPointerException("Null umengAppId");
    }
    this.umengAppId = umengAppId;
    if (notificationGroupId == null) {
      throw new NullPointerException("Null notificationGroupId");
    }
    this.notificationGroupId = notificationGroupId;
    if (notificationChannelId == null) {
      throw new NullPointerException("Null notificationChannelId");
    }
    this.notificationChannelId = notificationChannelId;
    // Resource and colour ints are stored as given, with no range check.
    this.notificationSmallIcon = notificationSmallIcon;
    this.colorPrimary = colorPrimary;
    this.colorPrimaryDark = colorPrimaryDark;
    // Stored without a null check, matching its @Nullable parameter.
    this.adjustAppToken = adjustAppToken;
  }

  /**
   * Accessors return the stored references directly. Strings are immutable, so callers cannot
   * change the config through them.
   */
  @Override
  public String apiHeaderPrefix() {
    return apiHeaderPrefix;
  }

  @Override
  public String packageName() {
    return packageName;
  }

  @Override
  public int adAppId() {
    return adAppId;
  }

  @Override
  public String apiRootStaging() {
    return apiRootStaging;
  }

  @Override
  public String apiRootProduction() {
    return apiRootProduction;
  }

  @Override
  public String pushRootStaging() {
    return pushRootStaging;
  }

  @Override
  public String pushRootProduction() {
    return pushRootProduction;
  }

  @Override
  public String webRootStaging() {
    return webRootStaging;
  }

  @Override
  public String webRootProduction() {
    return webRootProduction;
  }

  @Override
  public String googleSignInServerClientId() {
    return googleSignInServerClientId;
  }

  @Override
  public String buglyAppId() {
    return buglyAppId;
  }

  @Override
  public String umengAppId() {
    return umengAppId;
  }

  @Override
  public String notificationGroupId() {
    return notificationGroupId;
  }

  @Override
  public String notificationChannelId() {
    return notificationChannelId;
  }

  @Override
  public int notificationSmallIcon() {
    return notificationSmallIcon;
  }

  @Override
  public int colorPrimary() {
    return colorPrimary;
  }

  @Override
  public int colorPrimaryDark() {
    return colorPrimaryDark;
  }

  @Nullable
  @Override
  public String adjustAppToken() {
    return adjustAppToken;
  }

  /**
   * Lists every field in declaration order. A null adjustAppToken prints as the text null through
   * string concatenation.
   */
  @Override
  public String toString() {
    return "CommonConfig{"
        + "apiHeaderPrefix=" + apiHeaderPrefix + ", "
        + "packageName=" + packageName + ", "
        + "adAppId=" + adAppId + ", "
        + "apiRootStaging=" + apiRootStaging + ", "
        + "apiRootProduction=" + apiRootProduction + ", "
        + "pushRootStaging=" + pushRootStaging + ", "
        + "pushRootProduction=" + pushRootProduction + ", "
        + "webRootStaging=" + webRootStaging + ", "
        + "webRootProduction=" + webRootProduction + ", "
        + "googleSignInServerClientId=" + googleSignInServerClientId + ", "
        + "buglyAppId=" + buglyAppId + ", "
        + "umengAppId=" + umengAppId + ", "
        + "notificationGroupId=" + notificationGroupId + ", "
        + "notificationChannelId=" + notificationChannelId + ", "
        + "notificationSmallIcon=" + notificationSmallIcon + ", "
        + "colorPrimary=" + colorPrimary + ", "
        + "colorPrimaryDark=" + colorPrimaryDark + ", "
        + "adjustAppToken=" + adjustAppToken
        + "}";
  }

  /**
   * Value equality across all eighteen fields.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the field comparisons.
    if (o == this) {
      return true;
    }
    // Accepts any CommonConfig, not only this class, and reads the other object through its
    // accessors. Two implementations with equal field values therefore compare equal.
    if (o instanceof CommonConfig) {
      CommonConfig that = (CommonConfig) o;
      // This object's reference fields are non-null by construction, so calling equals on them
      // cannot throw here. Ints are compared with ==, and adjustAppToken gets a null-aware
      // comparison.
      return (this.apiHeaderPrefix.equals(that.apiHeaderPrefix()))
           && (this.packageName.equals(that.packageName()))
           && (this.adAppId == that.adAppId())
           && (this.apiRootStaging.equals(that.apiRootStaging()))
           && (this.apiRootProduction.equals(that.apiRootProduction()))
           && (this.pushRootStaging.equals(that.pushRootStaging()))
           && (this.pushRootProduction.equals(that.pushRootProduction()))
           && (this.webRootStaging.equals(that.webRootStaging()))
           && (this.webRootProduction.equals(that.webRootProduction()))
           && (this.googleSignInServerClientId.equals(that.googleSignInServerClientId()))
           && (this.buglyAppId.equals(that.buglyAppId()))
           && (this.umengAppId.equals(that.umengAppId()))
           && (this.notificationGroupId.equals(that.notificationGroupId()))
           && (this.notificationChannelId.equals(that.notificationChannelId()))
           && (this.notificationSmallIcon == that.notificationSmallIcon())
           && (this.colorPrimary == that.colorPrimary())
           && (this.colorPrimaryDark == that.colorPrimaryDark())
           && (this.adjustAppToken == null ? that.adjustAppToken() == null : this.adjustAppToken.equals(that.adjustAppToken()));
    }
    // Null and unrelated types reach this line.
    return false;
  }

  /**
   * Combines the fields in the same order and by the same rules as equals, so equal configs
   * produce equal hashes.
   */
  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in the next field's hash.
    // For example, after the first field h$ equals 1000003 XOR apiHeaderPrefix.hashCode(). Int
    // arithmetic wraps silently on overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= apiHeaderPrefix.hashCode();
    h$ *= 1000003;
    h$ ^= packageName.hashCode();
    h$ *= 1000003;
    // Int fields are XORed in directly as their own hash.
    h$ ^= adAppId;
    h$ *= 1000003;
    h$ ^= apiRootStaging.hashCode();
    h$ *= 1000003;
    h$ ^= apiRootProduction.hashCode();
    h$ *= 1000003;
    h$ ^= pushRootStaging.hashCode();
    h$ *= 1000003;
    h$ ^= pushRootProduction.hashCode();
    h$ *= 1000003;
    h$ ^= webRootStaging.hashCode();
    h$ *= 1000003;
    h$ ^= webRootProduction.hashCode();
    h$ *= 1000003;
    h$ ^= googleSignInServerClientId.hashCode();
    h$ *= 1000003;
    h$ ^= buglyAppId.hashCode();
    h$ *= 1000003;
    h$ ^= umengAppId.hashCode();
    h$ *= 1000003;
    h$ ^= notificationGroupId.hashCode();
    h$ *= 1000003;
    h$ ^= notificationChannelId.hashCode();
    h$ *= 1000003;
    h$ ^= notificationSmallIcon;
    h$ *= 1000003;
    h$ ^= colorPrimary;
    h$ *= 1000003;
    h$ ^= colorPrimaryDark;
    h$ *= 1000003;
    // A null token contributes 0, matching equals, which treats two null tokens as equal.
    h$ ^= (adjustAppToken == null) ? 0 : adjustAppToken.hashCode();
    return h$;
  }

  /**
   * Mutable builder that gathers properties until build(). Each build() hands the current values
   * to a new object, so changing the builder afterwards does not alter configs already built.
   */
  static final class Builder extends CommonConfig.Builder {
    private String apiHeaderPrefix;
    private String packageName;
    /**
     * Held as Integer rather than int so that an untouched field stays null and build() can tell
     * it apart from a real value. For example, setAdAppId(0) counts as set.
     */
    private Integer adAppId;
    private String apiRootStaging;
    private String apiRootProduction;
    private String pushRootStaging;
    private String pushRootProduction;
    private String webRootStaging;
    private String webRootProduction;
    private String googleSignInServerClientId;
    private String buglyAppId;
    private String umengAppId;
    private String notificationGroupId;
    private String notificationChannelId;
    private Integer notificationSmallIcon;
    private Integer colorPrimary;
    private Integer colorPrimaryDark;
    /**
     * Optional, so build() does not require it.
     */
    private String adjustAppToken;
    /**
     * Package-private, so only code in this package can create a builder directly.
     */
    Builder() {
    }
    /**
     * Reference setters throw NullPointerException immediately on null, so a bad value is reported
     * at the call that supplied it rather than at build(). Each setter returns this for chaining,
     * and a later call overwrites an earlier one.
     */
    @Override
    public CommonConfig.Builder setApiHeaderPrefix(String apiHeaderPrefix) {
      if (apiHeaderPrefix == null) {
        throw new NullPointerException("Null apiHeaderPrefix");
      }
      this.apiHeaderPrefix = apiHeaderPrefix;
      return this;
    }
    @Override
    public CommonConfig.Builder setPackageName(String packageName) {
      if (packageName == null) {
        throw new NullPointerException("Null packageName");
      }
      this.packageName = packageName;
      return this;
    }
    /**
     * Autoboxes the int, which moves the field from null to set.
     */
    @Override
    public CommonConfig.Builder setAdAppId(int adAppId) {
      this.adAppId = adAppId;
      return this;
    }
    @Override
    public CommonConfig.Builder setApiRootStaging(String apiRootStaging) {
      if (apiRootStaging == null) {
        throw new NullPointerException("Null apiRootStaging");
      }
      this.apiRootStaging = apiRootStaging;
      return this;
    }
    @Override
    public CommonConfig.Builder setApiRootProduction(String apiRootProduction) {
      if (apiRootProduction == null) {
        throw new NullPointerException("Null apiRootProduction");
      }
      this.apiRootProduction = apiRootProduction;
      return this;
    }
    @Override
    public CommonConfig.Builder setPushRootStaging(String pushRootStaging) {
      if (pushRootStaging == null) {
        throw new NullPointerException("Null pushRootStaging");
      }
      this.pushRootStaging = pushRootStaging;
      return this;
    }
    @Override
    public CommonConfig.Builder setPushRootProduction(String pushRootProduction) {
      if (pushRootProduction == null) {
        throw new NullPointerException("Null pushRootProduction");
      }
      this.pushRootProduction = pushRootProduction;
      return this;
    }
    @Override
    public CommonConfig.Builder setWebRootStaging(String webRootStaging) {
      if (webRootStaging == null) {
        throw new NullPointerException("Null webRootStaging");
      }
      this.webRootStaging = webRootStaging;
      return this;
    }
    @Override
    public CommonConfig.Builder setWebRootProduction(String webRootProduction) {
      if (webRootProduction == null) {
        throw new NullPointerException("Null webRootProduction");
      }
      this.webRootProduction = webRootProduction;
      return this;
    }
    @Override
    public CommonConfig.Builder setGoogleSignInServerClientId(String googleSignInServerClientId) {
      if (googleSignInServerClientId == null) {
        throw new NullPointerException("Null googleSignInServerClientId");
      }
      this.googleSignInServerClientId = googleSignInServerClientId;
      return this;
    }
    @Override
    public CommonConfig.Builder setBuglyAppId(String buglyAppId) {
      if (buglyAppId == null) {
        throw new NullPointerException("Null buglyAppId");
      }
      this.buglyAppId = buglyAppId;
      return this;
    }
    @Override
    public CommonConfig.Builder setUmengAppId(String umengAppId) {
      if (umengAppId == null) {
        throw new NullPointerException("Null umengAppId");
      }
      this.umengAppId = umengAppId;
      return this;
    }
    @Override
    public CommonConfig.Builder setNotificationGroupId(String notificationGroupId) {
      if (notificationGroupId == null) {
        throw new NullPointerException("Null notificationGroupId");
      }
      this.notificationGroupId = notificationGroupId;
      return this;
    }
    @Override
    public CommonConfig.Builder setNotificationChannelId(String notificationChannelId) {
      if (notificationChannelId == null) {
        throw new NullPointerException("Null notificationChannelId");
      }
      this.notificationChannelId = notificationChannelId;
      return this;
    }
    @Override
    public CommonConfig.Builder setNotificationSmallIcon(int notificationSmallIcon) {
      this.notificationSmallIcon = notificationSmallIcon;
      return this;
    }
    @Override
    public CommonConfig.Builder setColorPrimary(int colorPrimary) {
      this.colorPrimary = colorPrimary;
      return this;
    }
    @Override
    public CommonConfig.Builder setColorPrimaryDark(int colorPrimaryDark) {
      this.colorPrimaryDark = colorPrimaryDark;
      return this;
    }
    /**
     * Accepts null, which clears any token set earlier.
     */
    @Override
    public CommonConfig.Builder setAdjustAppToken(@Nullable String adjustAppToken) {
      this.adjustAppToken = adjustAppToken;
      return this;
    }
    /**
     * Validates first, then constructs. The builder is not reset, so calling build() again without
     * changes yields an equal config.
     */
    @Override
    public CommonConfig build() {
      // adjustAppToken is left out of this check because it is optional.
      if (this.apiHeaderPrefix == null
          || this.packageName == null
          || this.adAppId == null
          || this.apiRootStaging == null
          || this.apiRootProduction == null
          || this.pushRootStaging == null
          || this.pushRootProduction == null
          || this.webRootStaging == null
          || this.webRootProduction == null
          || this.googleSignInServerClientId == null
          || this.buglyAppId == null
          || this.umengAppId == null
          || this.notificationGroupId == null
          || this.notificationChannelId == null
          || this.notificationSmallIcon == null
          || this.colorPrimary == null
          || this.colorPrimaryDark == null) {
        // Collects every missing name, each prefixed with a space, so one exception reports all
        // gaps. For example, with packageName and colorPrimary unset, the message reads "Missing
        // required properties: packageName colorPrimary".
        StringBuilder missing = new StringBuilder();
        if (this.apiHeaderPrefix == null) {
          missing.append(" apiHeaderPrefix");
        }
        if (this.packageName == null) {
          missing.append(" packageName");
        }
        if (this.adAppId == null) {
          missing.append(" adAppId");
        }
        if (this.apiRootStaging == null) {
          missing.append(" apiRootStaging");
        }
        if (this.apiRootProduction == null) {
          missing.append(" apiRootProduction");
        }
        if (this.pushRootStaging == null) {
          missing.append(" pushRootStaging");
        }
        if (this.pushRootProduction == null) {
          missing.append(" pushRootProduction");
        }
        if (this.webRootStaging == null) {
          missing.append(" webRootStaging");
        }
        if (this.webRootProduction == null) {
          missing.append(" webRootProduction");
        }
        if (this.googleSignInServerClientId == null) {
          missing.append(" googleSignInServerClientId");
        }
        if (this.buglyAppId == null) {
          missing.append(" buglyAppId");
        }
        if (this.umengAppId == null) {
          missing.append(" umengAppId");
        }
        if (this.notificationGroupId == null) {
          missing.append(" notificationGroupId");
        }
        if (this.notificationChannelId == null) {
          missing.append(" notificationChannelId");
        }
        if (this.notificationSmallIcon == null) {
          missing.append(" notificationSmallIcon");
        }
        if (this.colorPrimary == null) {
          missing.append(" colorPrimary");
        }
        if (this.colorPrimaryDark == null) {
          missing.append(" colorPrimaryDark");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every required value is non-null at this point, including the three Integer-held ints and
      // adAppId.
      return new AutoValue_CommonConfig(
          this.apiHeaderPrefix,
          this.packageName,
          this.adAppId,
          this.apiRootStaging,
          this.apiRootProduction,
          this.pushRootStaging,
          this.pushRootProduction,
          this.webRootStaging,
          this.webRootProduction,
          this.googleSignInServerClientId,
          this.buglyAppId,
          this.umengAppId,
          this.notificationGroupId,
          this.notificationChannelId,
          this.notificationSmallIcon,
          this.colorPrimary,
          this.colorPrimaryDark,
          this.adjustAppToken);
    }
  }

}
