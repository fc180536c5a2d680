/*
 * Supplies the fragment that SingleFragmentActivity hosts; each call to createFragment builds a
 * new UserSettingsFragment with no arguments.
 */
package com.gallarel.android.ui.settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gallarel.android.ui.base.SingleFragmentActivity;

import com.caldevel.android.ui.settings.UserSettingsFragment;

/**
 * Single-fragment screen whose only content is the library's UserSettingsFragment.
 */
public class UserSettingsActivity extends SingleFragmentActivity {
    @NonNull
    @Override
    public final Fragment createFragment() {
        return new UserSettingsFragment();
    }
}
