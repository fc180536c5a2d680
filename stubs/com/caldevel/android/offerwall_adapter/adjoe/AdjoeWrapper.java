/*
 * Stand-in for the Adjoe offer wall (an ad service, not rebuilt here): see OfferWallStandIn.
 */
package com.caldevel.android.offerwall_adapter.adjoe;

import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.offerwall_adapter.OfferWallStandIn;

public class AdjoeWrapper extends OfferWallStandIn {

    public AdjoeWrapper(AuthManager authManager, EventManager eventManager, boolean isDebugMode) {
        super(authManager, eventManager, isDebugMode);
    }

    @Override
    public String getPlatform() {
        return "adjoe";
    }
}
