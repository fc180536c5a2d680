/*
 * Stand-in for the offer-wall networks (Adjoe, OkSpin/GSpace, Pollfish: ad services, not rebuilt
 * here): init keeps the placement id, and show puts up a short toast naming the wall.
 */
package com.caldevel.android.offerwall_adapter;

import android.app.Activity;
import android.widget.Toast;

import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.offerwall.base.IOfferWallWrapper;

public abstract class OfferWallStandIn implements IOfferWallWrapper {

    protected final AuthManager authManager;
    protected final EventManager eventManager;
    protected final boolean isDebugMode;
    private String placementId;

    protected OfferWallStandIn(AuthManager authManager, EventManager eventManager, boolean isDebugMode) {
        this.authManager = authManager;
        this.eventManager = eventManager;
        this.isDebugMode = isDebugMode;
    }

    @Override
    public void init(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public boolean isInitialized() {
        return placementId != null;
    }

    @Override
    public void show(Activity activity) {
        Toast.makeText(activity, getPlatform() + " offer wall " + placementId, Toast.LENGTH_SHORT).show();
    }
}
