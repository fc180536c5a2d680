/*
 * Answers checkIsUsingVpn by reading the VPN state once through Utils.isUsingVpn and sending it as
 * a JSON object. sendResult writes that object into the page's callback as a literal.
 */
package ka;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.models.VpnResult;
import com.caldevel.android.ui.web.WheelWebViewFragment;
import com.caldevel.android.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * checkIsUsingVpn: answers {"is_using_vpn": bool, "vpn_message": the VPN's name or null}.
 */
public final class CheckIsUsingVpnCommand extends UrlCommand {

    public CheckIsUsingVpnCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        final VpnResult vpn = Utils.isUsingVpn(activity);
        try {
            sendResult(new JSONObject().put("is_using_vpn", vpn.isConnected()).put("vpn_message", vpn.getServerName()));
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number, and neither occurs with a
            // boolean and a string, so a JSONException is treated as a programming error.
            throw new IllegalStateException(e);
        }
    }
}
