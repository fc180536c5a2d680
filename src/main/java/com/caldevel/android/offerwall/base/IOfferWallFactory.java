/*
 * Supplies the offer-wall wrappers: OfferWallManager calls createOfferWallWrappers after a
 * successful fetch, then iterates getAllOfferWallWrappers and looks single wrappers up by
 * platform.
 */
package com.caldevel.android.offerwall.base;

import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.AuthManager;

import java.util.List;

/**
 * The program's offer-wall wrappers, handed to OfferWallManager.setOfferWallFactory.
 */
public interface IOfferWallFactory {
    IOfferWallWrapper getOfferWallWrapper(String platform);

    List<IOfferWallWrapper> getAllOfferWallWrappers();

    void createOfferWallWrappers(AuthManager authManager, EventManager eventManager, boolean isDebugMode);
}
