/*
 * Checked exception carrying only a detail message; AuthExpirationException extends it.
 */
package com.caldevel.android.api;

import androidx.annotation.NonNull;

public class BuzzBreakException extends Exception {
    public BuzzBreakException(@NonNull String detailMessage) {
        super(detailMessage);
    }
}
