/*
 * Stand-in for the Pollfish offer wall (an ad service, not rebuilt here): see OfferWallStandIn.
 */
package com.caldevel.android.offerwall_adapter.pollfish;

import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.offerwall_adapter.OfferWallStandIn;

public class PollfishWrapper extends OfferWallStandIn {

    public PollfishWrapper(AuthManager authManager, EventManager eventManager, boolean isDebugMode) {
        super(authManager, eventManager, isDebugMode);
    }

    @Override
    public String getPlatform() {
        return "pollfish";
    }
}
