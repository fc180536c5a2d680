/*
 * Holds an ad unit's id, type and platform as a value object; all three are required and fixed at
 * construction.
 */
package com.caldevel.android.models;

abstract class $AutoValue_AdInfo extends AdInfo {

  private final String adUnitId;

  private final String adType;

  private final String platform;

  $AutoValue_AdInfo(
      String adUnitId,
      String adType,
      String platform) {
    // The fields are checked in declaration order, so with every argument null the message is
    // "Null adUnitId".
    if (adUnitId == null) {
      throw new NullPointerException("Null adUnitId");
    }
    this.adUnitId = adUnitId;
    if (adType == null) {
      throw new NullPointerException("Null adType");
    }
    this.adType = adType;
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
  }

  @Override
  public String getAdUnitId() {
    return adUnitId;
  }

  @Override
  public String getAdType() {
    return adType;
  }

  @Override
  public String platform() {
    return platform;
  }

  @Override
  public String toString() {
    return "AdInfo{"
        + "adUnitId=" + adUnitId + ", "
        + "adType=" + adType + ", "
        + "platform=" + platform
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdInfo) {
      AdInfo that = (AdInfo) o;
      // Plain equals is enough here because the constructor rules out null fields.
      return this.adUnitId.equals(that.getAdUnitId())
          && this.adType.equals(that.getAdType())
          && this.platform.equals(that.platform());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same three fields keeps hashCode consistent with equals.
    return java.util.Objects.hash(adUnitId, adType, platform);
  }
}
