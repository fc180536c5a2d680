package billing;

import android.app.Activity;

/**
 * Stand-in for Google Play Billing, a billing service that can't be had here. It answers unpaid:
 * no purchase succeeds unless a test's own call to {@link #setPaid} says so.
 */
public final class GooglePlayBilling {
    private static boolean paid;

    public interface Listener {
        void onPurchaseResult(boolean paid, String productId);
    }

    private GooglePlayBilling() {
    }

    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Buys {@code productId} for the user of the activity and answers at once. */
    public static void purchase(Activity activity, String productId, Listener listener) {
        listener.onPurchaseResult(paid, productId);
    }
}
