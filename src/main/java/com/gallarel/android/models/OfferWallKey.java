/*
 * Declares a Parcelable key made of two required strings and one optional tag string, which may be
 * null.
 */
package com.gallarel.android.models;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class OfferWallKey implements Parcelable {

    @NonNull
    public abstract String getPrimary();

    @NonNull
    public abstract String getSecondary();

    @Nullable
    public abstract String getTag();
}
