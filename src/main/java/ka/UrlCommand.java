/*
 * Base of every bridge command. The constructor keeps the activity, the command URL and the
 * hosting fragment, param reads query values, and sendResult turns a value into a script call on
 * the host. Subclasses implement execute and decide whether and when to answer.
 */
package ka;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.web.WheelWebViewFragment;

import org.json.JSONObject;

/**
 * One bridge command: the page navigates to {@code <webBridgeProtocol>://<command>?<parameters>}
 * and the web screen runs the command named by the URL's host. A command that answers calls the
 * page's {@code on<Command>Result(value)}, e.g. onCheckIsUsingVpnResult({...}).
 */
public abstract class UrlCommand {
    protected final FragmentActivity activity;
    protected final Uri uri;
    protected final WheelWebViewFragment host;

    protected UrlCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        this.activity = activity;
        this.uri = uri;
        this.host = host;
    }

    /**
     * Runs the command; commands that answer call sendResult, possibly later from a callback.
     */
    public abstract void execute();

    /**
     * A query parameter of the command's URL; null when absent.
     */
    protected final String param(String key) {
        return uri.getQueryParameter(key);
    }

    /**
     * Answers the page: a String goes as a JS string, anything else (boolean, JSONObject) as is.
     */
    protected final void sendResult(Object value) {
        // The URL's host names the callback; for example host checkIsUsingVpn with value true
        // gives "javascript:onCheckIsUsingVpnResult(true)".
        final String command = uri.getHost();
        // quote escapes the string and wraps it in double quotes, so a"b becomes "a\"b". Other
        // values use their string form, so a JSONObject becomes its JSON text.
        final String literal = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
        // The URL needs a non-empty host, because charAt(0) throws on an empty one.
        host.evaluateScript("javascript:on" + Character.toUpperCase(command.charAt(0)) + command.substring(1)
                + "Result(" + literal + ")", null);
    }
}
