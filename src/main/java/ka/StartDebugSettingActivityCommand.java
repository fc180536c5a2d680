/*
 * Opens UserSettingsActivity from the current activity for startDebugSettingActivity; no
 * parameters are read and nothing is answered to the page.
 */
package ka;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.settings.UserSettingsActivity;
import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * startDebugSettingActivity: opens the settings screen.
 */
public final class StartDebugSettingActivityCommand extends UrlCommand {

    public StartDebugSettingActivityCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        UserSettingsActivity.start(activity);
    }
}
