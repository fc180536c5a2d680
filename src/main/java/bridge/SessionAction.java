/*
 * Runs one of two session requests, picked by type: 1 logs out and any other value reports the
 * device's VPN state to the page as a JSON object.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.models.VpnResult;
import com.caldevel.android.utils.Utils;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * checkIsUsingVpn (0): answers {"is_using_vpn": bool, "vpn_message": the VPN's name or null}.
 * logout (1): logs the account out and reloads the page with the new cookies.
 */
public final class SessionAction extends BridgeAction {
    private final int type;

    public SessionAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host, int type) {
        super(activity, uri, host);
        this.type = type;
    }

    @Override
    public void execute() {
        if (type == 1) {
            // The order puts the logout and the token change ahead of reloadPage, so the page
            // reloads only after both.
            host.authManager.logout();
            host.apiManager.setToken("");
            host.reloadPage();
            return;
        }
        final VpnResult vpn = Utils.isUsingVpn(activity);
        try {
            // Each put returns the same object, so the chain builds the whole answer in one
            // expression.
            sendResult(new JSONObject().put("is_using_vpn", vpn.isConnected()).put("vpn_message", vpn.getServerName()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
