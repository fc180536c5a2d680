/*
 * Connects the backend's offer-wall list to the program's offer-wall wrappers. init fetches
 * OfferWallInfo through the task executor; on success it has the factory build wrappers and
 * initialises each one whose platform the backend names, passing its placement id. showOfferWall
 * later looks a wrapper up by platform and shows it only once it is initialised.
 * setOfferWallFactory must run before init and before any showOfferWall call, because both read
 * the factory without a null check.
 */
package com.caldevel.android.offerwall;

import android.app.Activity;

import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.models.OfferWallInfo;
import com.caldevel.android.offerwall.base.IOfferWallFactory;
import com.caldevel.android.offerwall.base.IOfferWallWrapper;
import com.caldevel.android.offerwall.data.OfferWallPreferencesManager;

/**
 * Sets up the offer walls that the backend enables for the logged-in account, through the
 * program's factory, and shows one by platform.
 */
public class OfferWallManager {

    private final AuthManager authManager;
    private final BuzzBreakTaskExecutor taskExecutor;
    private final OfferWallPreferencesManager preferencesManager;
    private final EventManager eventManager;
    private final boolean isDebug;

    /**
     * Null until setOfferWallFactory; the only field the constructor does not set.
     */
    private IOfferWallFactory offerWallFactory;

    public OfferWallManager(AuthManager authManager, BuzzBreakTaskExecutor taskExecutor,
                            OfferWallPreferencesManager preferencesManager, EventManager eventManager, boolean isDebug) {
        this.authManager = authManager;
        this.taskExecutor = taskExecutor;
        this.preferencesManager = preferencesManager;
        this.eventManager = eventManager;
        this.isDebug = isDebug;
    }

    /**
     * The program hands its factory in before init.
     */
    public void setOfferWallFactory(IOfferWallFactory offerWallFactory) {
        this.offerWallFactory = offerWallFactory;
    }

    /**
     * Fetches the account's offer walls, makes new wrappers and initialises each one the backend
     * lists with its placement id. A failed fetch leaves the wrappers as they were.
     */
    public void init(Activity activity) {
        taskExecutor.execute(new BuzzBreakTask<OfferWallInfo>(activity) {
            @Override
            protected OfferWallInfo run() throws BuzzBreakException {
                return getBuzzBreak().getOfferWallInfo();
            }

            @Override
            protected void onSucceeded(OfferWallInfo info) {
                offerWallFactory.createOfferWallWrappers(authManager, eventManager, isDebug);
                for (IOfferWallWrapper wrapper : offerWallFactory.getAllOfferWallWrappers()) {
                    // The wrapper's platform name must equal the backend's provider string exactly
                    // for this lookup to hit.
                    final String placementId = info.getPlacementId(wrapper.getPlatform());
                    // A wrapper whose platform the backend did not list is skipped and stays
                    // uninitialised, so showOfferWall returns false for it.
                    if (placementId != null) {
                        // activity is the one passed to init and captured by the task; show later
                        // receives whichever activity that call is given.
                        wrapper.init(activity, placementId);
                    }
                }
            }
        });
    }

    /**
     * Shows the offer wall of the platform. False when init has not set that wall up.
     */
    public boolean showOfferWall(Activity activity, String platform) {
        if (offerWallFactory.getAllOfferWallWrappers() == null) {
            // The factory has no wrappers before the first init.
            return false;
        }
        final IOfferWallWrapper wrapper = offerWallFactory.getOfferWallWrapper(platform);
        // Both a platform the factory lacks and one that init never set up end here.
        if (wrapper == null || !wrapper.isInitialized()) {
            return false;
        }
        wrapper.show(activity);
        return true;
    }
}
