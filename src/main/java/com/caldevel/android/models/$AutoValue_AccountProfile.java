/*
 * Holds the five account profile values as a value object: the constructor sets each field once,
 * the getters return them, and equals, hashCode and toString cover all five.
 */
package com.caldevel.android.models;

import androidx.annotation.Nullable;

abstract class $AutoValue_AccountProfile extends AccountProfile {

  private final boolean isAdmin;

  /**
   * Every string here is nullable and none is checked, unlike in AdInfo.
   */
  @Nullable
  private final String countryCode;

  @Nullable
  private final String tabMode;

  @Nullable
  private final String gender;

  @Nullable
  private final String birthday;

  $AutoValue_AccountProfile(
      boolean isAdmin,
      @Nullable String countryCode,
      @Nullable String tabMode,
      @Nullable String gender,
      @Nullable String birthday) {
    this.isAdmin = isAdmin;
    this.countryCode = countryCode;
    this.tabMode = tabMode;
    this.gender = gender;
    this.birthday = birthday;
  }

  @Override
  public boolean isAdmin() {
    return isAdmin;
  }

  @Nullable
  @Override
  public String getCountryCode() {
    return countryCode;
  }

  @Nullable
  @Override
  public String getTabMode() {
    return tabMode;
  }

  @Nullable
  @Override
  public String getGender() {
    return gender;
  }

  @Nullable
  @Override
  public String getBirthday() {
    return birthday;
  }

  @Override
  public String toString() {
    return "AccountProfile{"
        + "isAdmin=" + isAdmin + ", "
        + "countryCode=" + countryCode + ", "
        + "tabMode=" + tabMode + ", "
        + "gender=" + gender + ", "
        + "birthday=" + birthday
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any AccountProfile through its getters, so another subclass holding the
    // same values counts as equal.
    if (o instanceof AccountProfile) {
      AccountProfile that = (AccountProfile) o;
      // Objects.equals treats two nulls as equal, so two profiles with no country code still
      // match.
      return this.isAdmin == that.isAdmin()
          && java.util.Objects.equals(this.countryCode, that.getCountryCode())
          && java.util.Objects.equals(this.tabMode, that.getTabMode())
          && java.util.Objects.equals(this.gender, that.getGender())
          && java.util.Objects.equals(this.birthday, that.getBirthday());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same five values that equals compares, so equal profiles hash alike; isAdmin is
    // boxed for Objects.hash.
    return java.util.Objects.hash(isAdmin, countryCode, tabMode, gender, birthday);
  }
}
