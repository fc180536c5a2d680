/*
 * Parcelable implementation of OfferWallKey: provider and placement id are written as plain
 * strings, while the nullable user id sits behind an int marker (0 then the string, or 1 alone).
 */
package star.coin.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_OfferWallKey extends $AutoValue_OfferWallKey {
  public static final Parcelable.Creator<AutoValue_OfferWallKey> CREATOR = new Parcelable.Creator<AutoValue_OfferWallKey>() {
    @Override
    public AutoValue_OfferWallKey createFromParcel(Parcel in) {
      // Reads in write order: provider, placement id, then the marker; for example, a key without
      // a user id reads two strings and the int 1, leaving userId null.
      return new AutoValue_OfferWallKey(
          in.readString(), 
          in.readString(), 
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_OfferWallKey[] newArray(int size) {
      return new AutoValue_OfferWallKey[size];
    }
  };

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getProvider());
    dest.writeString(getPlacementId());
    if (getUserId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getUserId());
    }
  }

  public AutoValue_OfferWallKey(String provider, String placementId, @Nullable String userId) {
    super(provider, placementId, userId);
  }
}
