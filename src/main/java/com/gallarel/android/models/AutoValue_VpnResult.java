/*
 * Parcelable outcome with a success flag and an optional message. It is stored as an int flag,
 * then a null marker, then the message when one is present.
 */
package com.gallarel.android.models;

import android.os.Parcel;

import androidx.annotation.Nullable;

final class AutoValue_VpnResult extends $AutoValue_VpnResult {

    public static final Creator<AutoValue_VpnResult> CREATOR = new Creator<AutoValue_VpnResult>() {
        public AutoValue_VpnResult createFromParcel(Parcel parcel) {
            // The first int is the success flag, where 1 is true. The second is the null marker,
            // where 0 means a message string follows. A failed result without a message is written
            // as 0, 1.
            return new AutoValue_VpnResult (parcel.readInt()==1, parcel.readInt() == 0 ? parcel.readString() : null);
        }

        public AutoValue_VpnResult[] newArray(int size) {
            return new AutoValue_VpnResult[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int proxyFlag) {
        parcel.writeInt(isSuccess() ? 1 : 0);
        if (getMessage() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getMessage());
        }
    }

    public AutoValue_VpnResult(boolean success, @Nullable String mMessage) {
        super(success, mMessage);
    }
}
