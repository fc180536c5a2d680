/*
 * Parcelable key with two required strings and an optional tag. writeToParcel and CREATOR agree on
 * the order: primary, secondary, then a null marker followed by the tag.
 */
package com.gallarel.android.models;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class AutoValue_OfferWallKey extends $AutoValue_OfferWallKey {
    public static final Creator<AutoValue_OfferWallKey> CREATOR = new Creator<AutoValue_OfferWallKey>() {
        public AutoValue_OfferWallKey createFromParcel(Parcel parcel) {
            // The tag is read only when its marker is 0. A marker of 1 means the tag was null and
            // no string follows it, so the reader must not consume one.
            return new AutoValue_OfferWallKey(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? parcel.readString() : null);
        }

        public AutoValue_OfferWallKey[] newArray(int size) {
            return new AutoValue_OfferWallKey[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int proxyFlag) {
        parcel.writeString(getPrimary());
        parcel.writeString(getSecondary());
        if(getTag() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getTag());
        }
    }

    public AutoValue_OfferWallKey(@NonNull String primary, @NonNull String secondary, @Nullable String tag) {
        super(primary, secondary, tag);
    }
}
