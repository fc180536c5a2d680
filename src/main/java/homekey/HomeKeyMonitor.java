/*
 * Holds mutable public state that HomeKeyReceiver writes and its owner reads; the class itself
 * registers nothing.
 */
package homekey;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * What the session tracker keeps about the home key: whether it was pressed during the session,
 * and the receiver that notices it while registered.
 */
public final class HomeKeyMonitor {
    public final Context context;
    public final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    public HomeKeyReceiver receiver;
    /**
     * Only the receiver sets this, and only to true, so clearing it for a new session is left to
     * the owner.
     */
    public boolean homeKeyPressed;

    public HomeKeyMonitor(Context context) {
        this.context = context;
    }
}
