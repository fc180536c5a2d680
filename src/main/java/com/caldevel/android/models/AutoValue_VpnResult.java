/*
 * Parcelable implementation of VpnResult that writes the connected flag as 1 or 0, then a null
 * marker for the server name, followed by the name only when the marker is 0.
 */
package com.caldevel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_VpnResult extends $AutoValue_VpnResult {
  public static final Parcelable.Creator<AutoValue_VpnResult> CREATOR = new Parcelable.Creator<AutoValue_VpnResult>() {
    @Override
    public AutoValue_VpnResult createFromParcel(Parcel in) {
      // Reads fields in the written order; a disconnected result with no server was written as 0,
      // 1 and nothing more.
      return new AutoValue_VpnResult(
          in.readInt() == 1, 
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_VpnResult[] newArray(int size) {
      return new AutoValue_VpnResult[size];
    }
  };

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(isConnected() ? 1 : 0);
    if (getServerName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getServerName());
    }
  }

  public AutoValue_VpnResult(boolean isConnected, @Nullable String serverName) {
    super(isConnected, serverName);
  }
}
