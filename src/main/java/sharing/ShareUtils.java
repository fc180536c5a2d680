/*
 * Sends plain text through the system chooser: an ACTION_SEND intent with type text/plain and
 * EXTRA_TEXT, wrapped by createChooser so the user picks the receiving app each time.
 */
package sharing;

import android.app.Activity;
import android.content.Intent;

/**
 * Sharing through the system's share sheet.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void shareText(Activity activity, String text, String chooserTitle) {
        final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
