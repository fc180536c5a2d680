/*
 * Asks the host's offerWallManager to show the platform's wall for showOfferWall and answers the
 * page at once with what showOfferWall returns.
 */
package ka;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * showOfferWall: shows the offer wall of {@code platform} (adjoe, gspace, pollfish) and answers
 * whether it was set up to show.
 */
public final class ShowOfferWallCommand extends UrlCommand {

    public ShowOfferWallCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        final String platform = param("platform");
        // A missing platform is passed as "", so the manager never receives null.
        sendResult(host.offerWallManager.showOfferWall(activity, platform == null ? "" : platform));
    }
}
