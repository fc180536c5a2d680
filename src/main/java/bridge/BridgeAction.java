/*
 * Holds what every page command needs: the activity to act in, the command URL, and the
 * WheelWebViewFragment whose page sent it. Subclasses read their inputs through param and answer
 * through sendResult, which calls back into that same page.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import org.json.JSONObject;

/**
 * One command of the page: the page navigates to {@code <scheme>://<command>?<parameters>} and the
 * web page runs the action named by the URL's host. An action that answers calls the page's
 * {@code on<Command>Result(value)}, e.g. onCheckIsUsingVpnResult({...}).
 */
public abstract class BridgeAction {
    protected final FragmentActivity activity;
    protected final Uri uri;
    protected final WheelWebViewFragment host;

    protected BridgeAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        this.activity = activity;
        this.uri = uri;
        this.host = host;
    }

    public abstract void execute();

    /** A query parameter of the command's URL; null when absent. */
    protected final String param(String key) {
        return uri.getQueryParameter(key);
    }

    /** Answers the page: a String goes as a JS string, anything else (boolean, JSONObject) as is. */
    protected final void sendResult(Object value) {
        final String command = uri.getHost();
        // The host's first letter is upper-cased and wrapped as on...Result, e.g. host
        // checkIsShowingBannerAd with true runs onCheckIsShowingBannerAdResult(true). A String
        // such as a"b becomes the JS literal "a\"b", JSONObject and Boolean use their toString,
        // and null prints as null.
        host.evaluateJavascript(String.format("javascript:on%s%sResult(%s)", Character.toUpperCase(command.charAt(0)),
                command.substring(1), value instanceof String ? JSONObject.quote((String) value) : value), null);
    }
}
