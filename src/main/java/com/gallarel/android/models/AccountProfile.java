/*
 * Builds an immutable account profile from a JSON object and exposes its admin flag and four
 * optional text fields. fromJson returns the concrete AutoValue_AccountProfile, which can also
 * carry the values across a Parcel.
 */
package com.gallarel.android.models;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public abstract class AccountProfile implements Parcelable {

    @NonNull
    public static AccountProfile fromJson(@NonNull JSONObject object) {
        Boolean isAdmin = object.optBoolean("is_admin");
        // Each optional field becomes null when its key is absent or holds JSON null, because
        // isNull covers both cases; otherwise optString reads its text.
        String mCountryCode = !object.isNull("country_code") ? object.optString("country_code") : null;
        String mTabMode = !object.isNull("tab_mode") ? object.optString("tab_mode") : null;
        String mGender = !object.isNull("gender") ? object.optString("gender") : null;
        String mBirthday = !object.isNull("birthday") ? object.optString("birthday") : null;
        if (isAdmin == null) {
            throw new IllegalStateException("Missing required properties: admin");
        }
        return new AutoValue_AccountProfile(isAdmin, mCountryCode, mTabMode, mGender, mBirthday);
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
