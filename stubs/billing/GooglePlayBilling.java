/*
 * Stand-in for Google Play Billing, a billing service that can't be had here. It answers unpaid:
 * no purchase succeeds.
 */
package billing;

import android.app.Activity;

public final class GooglePlayBilling {

    public interface Listener {
        void onPurchaseResult(boolean paid, String productId);
    }

    private GooglePlayBilling() {
    }

    /** Buys {@code productId} for the user of the activity and answers at once: unpaid. */
    public static void purchase(Activity activity, String productId, Listener listener) {
        listener.onPurchaseResult(false, productId);
    }
}
