/*
 * Handles firebaseLogEvent by parsing the payload parameter as JSON object text into a map, then
 * passing the map with the event name to the host's logEvent. A bad payload goes to crash logging,
 * and the event is still logged with whatever keys were copied before the error.
 */
package ka;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.common.utils.CrashUtils;
import com.caldevel.android.ui.web.WheelWebViewFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * firebaseLogEvent: logs {@code event} with the JSON object {@code payload} as its parameters.
 */
public final class FirebaseLogEventCommand extends UrlCommand {

    public FirebaseLogEventCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        final String event = param("event");
        // A null or empty event name stops here, so the host never logs a nameless event.
        if (TextUtils.isEmpty(event)) return;
        final Map<String, Object> params = new HashMap<>();
        try {
            // A missing or empty payload parses as "{}" and gives an empty map; for example
            // payload={"coins":5} gives {coins=5}.
            final JSONObject payload = new JSONObject(TextUtils.isEmpty(param("payload")) ? "{}" : param("payload"));
            for (Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                // Values keep their JSON types: numbers, strings, booleans, nested JSONObject or
                // JSONArray, or JSONObject.NULL.
                params.put(key, payload.get(key));
            }
        } catch (JSONException e) {
            CrashUtils.logException(e);
        }
        host.logEvent(event, params);
    }
}
