package star.coin.app.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AdInfo extends $AutoValue_AdInfo {
  public static final Parcelable.Creator<AutoValue_AdInfo> CREATOR = new Parcelable.Creator<AutoValue_AdInfo>() {
    @Override
    public AutoValue_AdInfo createFromParcel(Parcel in) {
      return new AutoValue_AdInfo(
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
    // Written in the order createFromParcel reads them: ad unit id, then ad type. Reordering only
    // one side swaps the two values.
    dest.writeString(getAdUnitId());
    dest.writeString(getAdType());
  }

  public AutoValue_AdInfo(String adUnitId, String adType) {
    super(adUnitId, adType);
  }
}
