/*
 * Broadcast receiver that flags its HomeKeyMonitor when a close-system-dialogs broadcast carries
 * the home key reason.
 */
package homekey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The system closes its dialogs with the reason "homekey" when the home key is pressed.
 */
public final class HomeKeyReceiver extends BroadcastReceiver {
    private final HomeKeyMonitor monitor;

    public HomeKeyReceiver(HomeKeyMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the literal tolerates a missing extra, and any other reason leaves the
        // flag unchanged.
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            monitor.homeKeyPressed = true;
        }
    }
}
