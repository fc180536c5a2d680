/*
 * Parcelable form of a key and value pair, written and read as two strings in the same order, key
 * first.
 */
package com.gallarel.android.models;

import android.os.Parcel;

import androidx.annotation.NonNull;

final class AutoValue_AdInfo extends $AutoValue_AdInfo {
    public static final Creator<AutoValue_AdInfo> CREATOR = new Creator<AutoValue_AdInfo>() {
        public AutoValue_AdInfo createFromParcel(Parcel parcel) {
            // The first readString must yield the key and the second the value, matching the write
            // order in writeToParcel. No null marker is used here.
            return new AutoValue_AdInfo(parcel.readString(), parcel.readString());
        }

        public AutoValue_AdInfo[] newArray(int size) {
            return new AutoValue_AdInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int proxyFlag) {
        parcel.writeString(getKey());
        parcel.writeString(getValue());
    }

    public AutoValue_AdInfo(@NonNull String key, @NonNull String value) {
        super(key, value);
    }
}
