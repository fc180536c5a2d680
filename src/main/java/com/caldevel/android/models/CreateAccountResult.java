/*
 * Parcelable result of account creation, parsed by fromJson from the id inside an account object
 * and a top-level token.
 */
package com.caldevel.android.models;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CreateAccountResult implements Parcelable {

    @NonNull
    public static CreateAccountResult fromJson(@NonNull JSONObject object) throws JSONException {
        // getJSONObject and getString throw JSONException when account or token is missing, while
        // optLong gives 0 for an absent or non-numeric id.
        final JSONObject account = object.getJSONObject("account");
        final Long accountId = account.optLong("id");
        final String token = object.getString("token");
        Objects.requireNonNull(token, "Null token");
        if (accountId != null) {
            return new AutoValue_CreateAccountResult(accountId, token);
        }
        final StringBuilder missing = new StringBuilder();
        if (accountId == null) {
            missing.append(" id");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }

    public abstract long getAccountId();

    @NonNull
    public abstract String getToken();

}
