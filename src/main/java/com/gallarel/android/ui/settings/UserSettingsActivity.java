package com.gallarel.android.ui.settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gallarel.android.ui.base.SingleFragmentActivity;

import fragments.DebugWebEditorFragment;

/**
 * Single-fragment screen whose only content is a DebugWebEditorFragment.
 */
public class UserSettingsActivity extends SingleFragmentActivity {
    @NonNull
    @Override
    public final Fragment createFragment() {
        return new DebugWebEditorFragment();
    }
}
