/*
 * Stores and reads UI-layer settings through the PreferencesManager base under one store name; the
 * only setting here is the debugging web URL.
 */
package com.caldevel.android.ui.data;

import android.content.Context;

import androidx.annotation.Nullable;

import com.caldevel.android.data.PreferencesManager;
import com.caldevel.android.ui.utils.Constants;

/**
 * The UI layer's own values, kept in the "base_preferences_manager" store.
 */
public class BasePreferencesManager extends PreferencesManager {

    public BasePreferencesManager(Context context) {
        // The store name from Constants selects where the key below is kept.
        super(context, Constants.PREF_BASE_PREFERENCES);
    }

    /**
     * The last URL opened from the debug web editor, or null before the first one.
     */
    @Nullable
    public String getDebuggingWebUrl() {
        return decodeString(Constants.KEY_DEBUGGING_WEB_URL);
    }

    public void setDebuggingWebUrl(String url) {
        // Writes under the same key that getDebuggingWebUrl reads.
        encode(Constants.KEY_DEBUGGING_WEB_URL, url);
    }
}
