/*
 * Checked exception that narrows BuzzBreakException and carries only a detail message.
 */
package com.caldevel.android.api;

import androidx.annotation.NonNull;

public class AuthExpirationException extends BuzzBreakException {
    public AuthExpirationException(@NonNull String detailMessage) {
        super(detailMessage);
    }
}
