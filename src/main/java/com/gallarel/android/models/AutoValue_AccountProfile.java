/*
 * Concrete account profile that can be written to and rebuilt from an Android Parcel.
 * writeToParcel and CREATOR must handle the fields in the same order: admin flag, country code,
 * tab mode, gender, birthday.
 */
package com.gallarel.android.models;

import android.os.Parcel;

import androidx.annotation.Nullable;

final class AutoValue_AccountProfile extends $AutoValue_AccountProfile {
    public static final Creator<AutoValue_AccountProfile> CREATOR = new Creator<AutoValue_AccountProfile>() {
        public AutoValue_AccountProfile createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each marker int is read just before the
            // string it guards. A marker of 0 means a string follows; 1 means the field was null
            // and nothing follows.
            return new AutoValue_AccountProfile (parcel.readInt()==1, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null);
        }

        public AutoValue_AccountProfile[] newArray(int size) {
            return new AutoValue_AccountProfile[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int proxyFlag) {
        // The admin flag uses 1 for true, unlike the null markers below, where 1 means null. For
        // example, a null tab mode writes only 1, while "x" writes 0 and then "x".
        parcel.writeInt(isAdmin() ? 1 : 0);
        if(getCountryCode() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getCountryCode());
        }
        if(getTabMode() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getTabMode());
        }
        if(getGender() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getGender());
        }
        if(getBirthday() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getBirthday());
        }
    }

    public AutoValue_AccountProfile(boolean isAdmin, @Nullable String countryCode, @Nullable String tabMode, @Nullable String gender, @Nullable String birthday) {
        super(isAdmin, countryCode, tabMode, gender, birthday);
    }
}
