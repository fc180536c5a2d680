/*
 * Declares a Parcelable result with a success flag and an optional message, plus an abstract
 * builder that produces it.
 */
package com.gallarel.android.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

public abstract class VpnResult implements Parcelable {

    public abstract boolean isSuccess();

    @Nullable
    public abstract String getMessage();

    public abstract static class Builder {

        public abstract VpnResult build();
    }
}
