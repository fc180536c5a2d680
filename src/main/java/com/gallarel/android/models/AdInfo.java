/*
 * Declares a Parcelable key and value pair, both strings that must not be null.
 */
package com.gallarel.android.models;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public abstract class AdInfo implements Parcelable {

    @NonNull
    public abstract String getKey();

    @NonNull
    public abstract String getValue();
}
