/*
 * Parcelable account profile whose fromJson builds an AutoValue_AccountProfile from a JSON object:
 * an admin flag plus four optional strings for country code, tab mode, gender and birthday.
 */
package com.caldevel.android.models;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public abstract class AccountProfile implements Parcelable {

    @NonNull
    public static AccountProfile fromJson(@NonNull final JSONObject object) {
        // optBoolean yields false when is_admin is missing or can't be read as a boolean, so an
        // absent flag parses as non-admin.
        final Boolean isAdmin = object.optBoolean("is_admin");
        // isNull is checked first so that a missing key or a JSON null becomes Java null rather
        // than a string.
        final String countryCode = object.isNull("country_code") ? null : object.optString("country_code");
        final String tabMode = object.isNull("tab_mode") ? null : object.optString("tab_mode");
        final String gender = object.isNull("gender") ? null : object.optString("gender");
        final String birthday = object.isNull("birthday") ? null : object.optString("birthday");
        if (isAdmin == null) {
            throw new IllegalStateException("Missing required properties: admin");
        }
        return new AutoValue_AccountProfile(isAdmin, countryCode, tabMode, gender, birthday);
    }

    public abstract boolean isAdmin();

    @Nullable
    public abstract String getCountryCode();

    @Nullable
    public abstract String getTabMode();

    @Nullable
    public abstract String getGender();

    @Nullable
    public abstract String getBirthday();

}
