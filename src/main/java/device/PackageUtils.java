/*
 * Tests whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as absent.
 */
package device;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package queries of the share sheet.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // From API 30, package visibility rules can report an installed app as missing unless
            // the manifest declares it.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
