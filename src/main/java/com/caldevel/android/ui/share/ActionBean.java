/*
 * Holds the fixed display data for one share button together with its Channel. Each Channel
 * carries a lowercase key that toString returns and fromString maps back, so the key is how a
 * channel round-trips as text.
 */
package com.caldevel.android.ui.share;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * Immutable description of one share target. packageName is empty for the generic entry, and the
 * dialog skips the install check for it.
 */
public final class ActionBean {
    public final String label;
    public final int iconRes;
    public final int colorRes;
    public final String packageName;
    public final Channel channel;

    public ActionBean(@NonNull Channel channel, @NonNull String label, int iconRes, int colorRes, @NonNull String packageName) {
        this.channel = channel;
        this.label = label;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.packageName = packageName;
    }

    public enum Channel {

        WHATSAPP("whatsapp"),
        FACEBOOK_MESSENGER("messenger"),
        TELEGRAM("telegram"),
        LINE("line"),
        GENERAL("general"),
        /**
         * Fallback from fromString. The share dialog's default branch turns any channel without
         * its own case, this one included, into the generic "more" entry.
         */
        INVALID("invalid");

        private final String string;

        Channel(@NonNull String string) {

            this.string = string;
        }

        @NonNull
        public static Channel fromString(@NonNull String channel) {
            for (Channel channelStatus : values()) {
                if (TextUtils.equals(channelStatus.toString(), channel)) {
                    return channelStatus;
                }
            }
            return INVALID;
        }

        @Override
        @NonNull
        public String toString() {
            return string;
        }
    }

}
