/*
 * Picks one of three commands by type: 1 prepares the offer walls, 2 shows one and answers, and
 * any other type logs an analytics event.
 */
package bridge;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.common.utils.CrashUtils;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * firebaseLogEvent (0): logs {@code event} with the JSON object {@code payload} as its parameters.
 * prepareOfferWall (1): sets up the offer walls the backend enables for the account.
 * showOfferWall (2): shows the wall of {@code platform} and answers whether it was set up to show.
 */
public final class FirebaseLogAction extends BridgeAction {
    private final int type;

    public FirebaseLogAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host, int type) {
        super(activity, uri, host);
        this.type = type;
    }

    @Override
    public void execute() {
        if (type == 1) {
            // Preparing the offer walls sends no answer to the page.
            host.offerWallManager.init(activity);
        } else if (type == 2) {
            // A missing platform is passed as "", and the answer is the boolean that showOfferWall
            // returns, e.g. onShowOfferWallResult(false).
            sendResult(host.offerWallManager.showOfferWall(activity, param("platform") == null ? "" : param("platform")));
        } else if (!TextUtils.isEmpty(param("event"))) {
            final Map<String, Object> params = new HashMap<>();
            try {
                // An empty payload is read as "{}". Malformed JSON is reported to CrashUtils and
                // the event is still logged, with no parameters. Values keep their JSON types,
                // e.g. {"n":3} gives n mapped to the Integer 3.
                final JSONObject payload = new JSONObject(TextUtils.isEmpty(param("payload")) ? "{}" : param("payload"));
                for (Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
                    final String key = keys.next();
                    params.put(key, payload.get(key));
                }
            } catch (JSONException e) {
                CrashUtils.logException(e);
            }
            host.logFirebaseEvent(param("event"), params);
        }
    }
}
