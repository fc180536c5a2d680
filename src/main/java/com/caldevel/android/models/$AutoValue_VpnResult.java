/*
 * Immutable value holder for a VPN check result: the constructor stores a connection flag and an
 * optional server name, and the accessors, toString, equals and hashCode all read only those two
 * fields.
 */
package com.caldevel.android.models;

import androidx.annotation.Nullable;

abstract class $AutoValue_VpnResult extends VpnResult {

  private final boolean isConnected;

  @Nullable
  private final String serverName;

  $AutoValue_VpnResult(
      boolean isConnected,
      @Nullable String serverName) {
    this.isConnected = isConnected;
    this.serverName = serverName;
  }

  @Override
  public boolean isConnected() {
    return isConnected;
  }

  @Nullable
  @Override
  public String getServerName() {
    return serverName;
  }

  @Override
  public String toString() {
    return "VpnResult{"
        + "isConnected=" + isConnected + ", "
        + "serverName=" + serverName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any VpnResult is compared through its accessors, not only this class, so two results are
    // equal when the flag and server name match; a null name equals only null.
    if (o instanceof VpnResult) {
      VpnResult that = (VpnResult) o;
      return this.isConnected == that.isConnected()
          && java.util.Objects.equals(this.serverName, that.getServerName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(isConnected, serverName);
  }
}
