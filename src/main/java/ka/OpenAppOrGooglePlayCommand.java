/*
 * Handles openAppOrGooglePlay through the static open, which tries three targets in order: the
 * installed app's launch intent, the Play Store app's market link, and the store's web page
 * through UIUtils. Other code can call open directly with a package name.
 */
package ka;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.utils.UIUtils;
import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * openAppOrGooglePlay: starts the app {@code package_name} when it is installed, else opens its
 * Google Play page (the store app, else the web page).
 */
public final class OpenAppOrGooglePlayCommand extends UrlCommand {

    public OpenAppOrGooglePlayCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        open(activity, param("package_name"));
    }

    /** Launches the app when it is installed, else opens its Google Play page. */
    public static void open(FragmentActivity activity, String packageName) {
        // A null or empty package name does nothing, since a store link would then carry no id.
        if (TextUtils.isEmpty(packageName)) return;
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and the code then moves on to the store.
        final Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            UIUtils.openUrlWithIntent(activity, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
