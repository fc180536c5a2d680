/*
 * Parcelable implementation of AccountProfile: writeToParcel writes the admin flag as an int, then
 * each nullable string behind an int marker, and CREATOR reads them back in the same order. Both
 * sides must stay aligned, since a Parcel carries no field names.
 */
package com.caldevel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_AccountProfile extends $AutoValue_AccountProfile {
  public static final Parcelable.Creator<AutoValue_AccountProfile> CREATOR = new Parcelable.Creator<AutoValue_AccountProfile>() {
    @Override
    public AutoValue_AccountProfile createFromParcel(Parcel in) {
      // Reads country code, tab mode, gender and birthday in that order; a marker of 0 means a
      // string follows, and any other value means null. Example: an admin with only gender set was
      // written as 1, 1, 1, 0, the gender, 1.
      return new AutoValue_AccountProfile(
          in.readInt() == 1, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_AccountProfile[] newArray(int size) {
      return new AutoValue_AccountProfile[size];
    }
  };

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(isAdmin() ? 1 : 0);
    if (getCountryCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCountryCode());
    }
    if (getTabMode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getTabMode());
    }
    if (getGender() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getGender());
    }
    if (getBirthday() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getBirthday());
    }
  }

  public AutoValue_AccountProfile(boolean isAdmin, @Nullable String countryCode, @Nullable String tabMode, @Nullable String gender, @Nullable String birthday) {
    super(isAdmin, countryCode, tabMode, gender, birthday);
  }
}
