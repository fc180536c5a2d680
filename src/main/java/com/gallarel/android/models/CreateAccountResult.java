/*
 * Builds an account creation result from a JSON reply that holds a nested account object with an
 * id, plus a top-level token.
 */
package com.gallarel.android.models;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CreateAccountResult implements Parcelable {

    @NonNull
    public static CreateAccountResult fromJson(@NonNull JSONObject object) throws JSONException {
        // getJSONObject throws JSONException when account is absent. optLong yields 0 when id is
        // absent or not a number, so a missing id becomes 0 rather than an error.
        Long id = object.getJSONObject("account").optLong("id");
        String token = object.getString("token");
        Objects.requireNonNull(token, "Null token");
        if (id != null) {
            return new AutoValue_CreateAccountResult(id, token);
        }
        StringBuilder missing = new StringBuilder();
        if (id == null) {
            missing.append(" id");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }

    public abstract long getId();

    @NonNull
    public abstract String getToken();
}
