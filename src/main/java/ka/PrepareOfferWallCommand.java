/*
 * Calls the host's offerWallManager.init with the current activity for prepareOfferWall; no
 * parameters are read and nothing is answered.
 */
package ka;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * prepareOfferWall: sets up the offer walls the backend enables for the account.
 */
public final class PrepareOfferWallCommand extends UrlCommand {

    public PrepareOfferWallCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        host.offerWallManager.init(activity);
    }
}
