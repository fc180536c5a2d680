package star.coin.app.ui.settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import fa.SettingsFragment;

import star.coin.app.ui.base.SingleFragmentActivity;

/**
 * Hosts a settings screen in a single-fragment activity.
 */
public class UserSettingsActivity extends SingleFragmentActivity {
    public static final int DEFAULT_CODE = 0;

    @NonNull
    @Override
    public final Fragment createFragment() {
        // A new SettingsFragment is created on every call.
        return new SettingsFragment();
    }
}
