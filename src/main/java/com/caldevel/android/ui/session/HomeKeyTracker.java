/*
 * Tracks the home key between a start and a stop. startTracker clears the flag and registers a
 * receiver for close-system-dialogs broadcasts on the application context. The receiver sets the
 * flag when the reason extra is "homekey", and stopTracker unregisters it. isHomeKeyPressed reads
 * the flag, which stays set until the next start.
 */
package com.caldevel.android.ui.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.caldevel.android.common.utils.CrashUtils;

/**
 * Notes whether the home key was pressed while the app was in front: the system closes its dialogs
 * with the reason "homekey" then.
 */
class HomeKeyTracker {

    private final Context context;
    private final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private BroadcastReceiver receiver;
    private boolean homeKeyPressed;

    HomeKeyTracker(Context context) {
        // The application context keeps the registration independent of any single activity.
        this.context = context.getApplicationContext();
    }

    void startTracker() {
        // Resetting the flag here means a press counts only for the current run.
        homeKeyPressed = false;
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("homekey".equals(intent.getStringExtra("reason"))) {
                        homeKeyPressed = true;
                    }
                }
            };
        }
        // From API 33 the three-argument overload with an export flag is used; earlier versions
        // take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * A receiver that is not registered is logged, and the next start builds a new one.
     */
    void stopTracker() {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                CrashUtils.logException(e);
            }
            receiver = null;
        }
    }

    boolean isHomeKeyPressed() {
        return homeKeyPressed;
    }
}
