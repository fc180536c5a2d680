/*
 * Makes CreateAccountResult parcelable: writeToParcel stores the account id as a long and then the
 * token, and CREATOR rebuilds an instance by reading those two values back in the same order.
 */
package com.caldevel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateAccountResult extends $AutoValue_CreateAccountResult {
  public static final Parcelable.Creator<AutoValue_CreateAccountResult> CREATOR = new Parcelable.Creator<AutoValue_CreateAccountResult>() {
    @Override
    public AutoValue_CreateAccountResult createFromParcel(Parcel in) {
      return new AutoValue_CreateAccountResult(
          in.readLong(), 
          in.readString());
    }

    @Override
    public AutoValue_CreateAccountResult[] newArray(int size) {
      // Returns an array of the requested size with every slot null, for the caller to fill.
      return new AutoValue_CreateAccountResult[size];
    }
  };

  @Override
  public final int describeContents() {
    // Zero flags no special contents, such as file descriptors, in the parcel.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Must match createFromParcel: the long account id first, then the token string. Changing only
    // one side misreads the parcel.
    dest.writeLong(getAccountId());
    dest.writeString(getToken());
  }

  public AutoValue_CreateAccountResult(long accountId, String token) {
    super(accountId, token);
  }
}
