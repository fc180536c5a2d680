/*
 * Keeps a list of offer wall wrappers built by createOfferWallWrappers and finds them by platform
 * name. That call must come first, because the list field is null until it runs.
 */
package star.coin.app.ui.offerwall;

import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.offerwall.base.IOfferWallFactory;
import com.caldevel.android.offerwall.base.IOfferWallWrapper;
import com.caldevel.android.offerwall_adapter.adjoe.AdjoeWrapper;
import com.caldevel.android.offerwall_adapter.okspin.GSpaceWrapper;
import com.caldevel.android.offerwall_adapter.pollfish.PollfishWrapper;

import java.util.ArrayList;
import java.util.List;

public class OfferWallFactory implements IOfferWallFactory {

    private List<IOfferWallWrapper> offerWallWrappers;

    @Override
    public IOfferWallWrapper getOfferWallWrapper(String platform) {
        // Linear search where the first wrapper whose platform matches wins. It returns null on no
        // match and throws if platform is null.
        for (IOfferWallWrapper wrapper : offerWallWrappers) {
            if (platform.equals(wrapper.getPlatform())) {
                return wrapper;
            }
        }

        return null;
    }
    @Override
    public List<IOfferWallWrapper> getAllOfferWallWrappers() {
        // Returns the internal list itself, so changes made by a caller show up in later lookups.
        return offerWallWrappers;
    }

    @Override
    public void createOfferWallWrappers(AuthManager authManager, EventManager eventManager, boolean isDebugMode) {
        // Each call replaces every wrapper with new instances built from the given managers and
        // debug flag.
        offerWallWrappers = new ArrayList<>();
        offerWallWrappers.add(new AdjoeWrapper(authManager, eventManager, isDebugMode));
        offerWallWrappers.add(new GSpaceWrapper(authManager, eventManager, isDebugMode));
        offerWallWrappers.add(new PollfishWrapper(authManager, eventManager, isDebugMode));
    }

}
