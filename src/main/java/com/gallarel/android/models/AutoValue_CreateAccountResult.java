/*
 * Parcelable result of account creation that holds a numeric id and a token, written as a long
 * followed by a string.
 */
package com.gallarel.android.models;

import android.os.Parcel;

import androidx.annotation.NonNull;

final class AutoValue_CreateAccountResult extends $AutoValue_CreateAccountResult {
    public static final Creator<AutoValue_CreateAccountResult> CREATOR = new Creator<AutoValue_CreateAccountResult>() {
        public AutoValue_CreateAccountResult createFromParcel(Parcel parcel) {
            // readLong must come before readString because writeToParcel stores the id before the
            // token; changing the order on only one side would misread the parcel.
            return new AutoValue_CreateAccountResult(parcel.readLong(), parcel.readString());
        }

        public AutoValue_CreateAccountResult[] newArray(int size) {
            return new AutoValue_CreateAccountResult[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int proxyFlag) {
        parcel.writeLong(getId());
        parcel.writeString(getToken());
    }

    public AutoValue_CreateAccountResult(long id, @NonNull String token) {
        super(id, token);
    }
}
