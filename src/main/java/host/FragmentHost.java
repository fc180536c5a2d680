/*
 * Callback interface through which bridge actions pass page events and their parameters to the
 * screen.
 */
package host;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * The web page that runs the bridge actions: it logs the events the page sends.
 */
public interface FragmentHost {
    void logFirebaseEvent(@NonNull String eventName, @NonNull Map<String, Object> params);
}
