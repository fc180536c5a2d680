/*
 * Starts a Google Play purchase and turns its callback into the page's answer.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import billing.GooglePlayBilling;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * startGooglePlayPay: buys {@code product_id} through Google Play and answers
 * {"product_id": ..., "is_paid": bool}.
 */
public final class GooglePlayPayAction extends BridgeAction {
    public GooglePlayPayAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        // The callback gets whether the product was paid and its id. Example: a paid "coins"
        // answers onStartGooglePlayPayResult({"product_id":"coins","is_paid":true}). A missing
        // product_id is passed as null.
        GooglePlayBilling.purchase(activity, param("product_id"), (paid, productId) -> {
            try {
                sendResult(new JSONObject().put("product_id", productId).put("is_paid", paid));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
