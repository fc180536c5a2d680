package com.caldevel.android.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Represents the result of a VPN check.
 */
public abstract class VpnResult implements Parcelable {
    public static VpnResult create(boolean isConnected, @Nullable String serverName) {
        return new AutoValue_VpnResult(isConnected, serverName);
    }


    /**
     * Indicates connected or not.
     */
    public abstract boolean isConnected();

    /**
     * May be null. The parcel form writes a marker int before it, with 1 meaning null.
     */
    @Nullable
    public abstract String getServerName();

    /**
     * Builder of a {@code VpnResult}.
     */
    public abstract static class Builder {

        /**
         * Builds a new {@code VpnResult}.
         *
         * @return The built VpnResult.
         */
        public abstract VpnResult build();
    }


}
