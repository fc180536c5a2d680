/*
 * Per-network contract used by OfferWallManager: init with a placement id, then show only while
 * isInitialized reports true.
 */
package com.caldevel.android.offerwall.base;

import android.app.Activity;

/**
 * One offer-wall network behind the calls OfferWallManager makes.
 */
public interface IOfferWallWrapper {
    String getPlatform();

    /**
     * Sets the network up for the logged-in account with the placement the backend gave.
     */
    void init(Activity activity, String placementId);

    boolean isInitialized();

    void show(Activity activity);
}
