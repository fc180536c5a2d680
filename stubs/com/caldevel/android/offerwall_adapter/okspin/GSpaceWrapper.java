/*
 * Stand-in for the OkSpin (GSpace) offer wall (an ad service, not rebuilt here): see OfferWallStandIn.
 */
package com.caldevel.android.offerwall_adapter.okspin;

import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.offerwall_adapter.OfferWallStandIn;

public class GSpaceWrapper extends OfferWallStandIn {

    public GSpaceWrapper(AuthManager authManager, EventManager eventManager, boolean isDebugMode) {
        super(authManager, eventManager, isDebugMode);
    }

    @Override
    public String getPlatform() {
        return "gspace";
    }
}
