/*
 * Declares the one callback that bridge commands use to log a named event with its parameters.
 */
package ka;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * The web page that runs the bridge commands: it logs the events the page sends.
 */
public interface CommandHost {
    void logEvent(@NonNull String name, @NonNull Map<String, Object> params);
}
