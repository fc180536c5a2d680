/*
 * Forwards the URL's tab and badge_text parameters unchanged to the activity's TabHost for
 * addBadgeOnTab; a missing parameter arrives as null and nothing is answered to the page.
 */
package ka;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * addBadgeOnTab: the tab host shows {@code badge_text} on tab {@code tab} (an empty text removes it).
 */
public final class AddBadgeOnTabCommand extends UrlCommand {

    public AddBadgeOnTabCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        // Any activity that is not a TabHost, such as a standalone web page, ignores the command
        // silently.
        if (activity instanceof TabHost) {
            ((TabHost) activity).addBadgeOnTab(param("tab"), param("badge_text"));
        }
    }
}
