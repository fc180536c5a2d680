/*
 * Hosts the user settings screen. start opens it from any context, and getFragment gives the
 * SingleFragmentActivity base a UserSettingsFragment to show.
 */
package com.caldevel.android.ui.settings;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.caldevel.android.ui.base.SingleFragmentActivity;

public class UserSettingsActivity extends SingleFragmentActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Sends a bare intent with no extras, because the settings screen takes no arguments.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserSettingsActivity.class));
    }

    @NonNull
    @Override
    public final Fragment getFragment() {
        // A new UserSettingsFragment is created on every call.
        return new UserSettingsFragment();
    }
}
