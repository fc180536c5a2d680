package com.caldevel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AdInfo extends $AutoValue_AdInfo {
  public static final Parcelable.Creator<AutoValue_AdInfo> CREATOR = new Parcelable.Creator<AutoValue_AdInfo>() {
    @Override
    public AutoValue_AdInfo createFromParcel(Parcel in) {
      return new AutoValue_AdInfo(
          in.readString(), 
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_AdInfo[] newArray(int size) {
      return new AutoValue_AdInfo[size];
    }
  };

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Written in the order createFromParcel reads them: ad unit id, ad type, then platform.
    // Reordering only one side swaps the values.
    dest.writeString(getAdUnitId());
    dest.writeString(getAdType());
    dest.writeString(platform());
  }

  public AutoValue_AdInfo(String adUnitId, String adType, String platform) {
    super(adUnitId, adType, platform);
  }
}
