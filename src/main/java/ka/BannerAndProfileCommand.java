/*
 * One class serves two bridge commands, chosen by the type given when it is built. 0 stores the
 * banner parameters on the host's view model and then loads the banner. Any other value copies
 * every query parameter into a profile map and saves it in a background task, which reports a
 * boolean to the page.
 */
package ka;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.ui.web.WheelWebViewFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * showBannerAd (0): shows the banner of ad group {@code unit_id} (with the page's {@code extra}) and
 * keeps polling it. setUserProfile (1): saves the query's fields as the account's profile and
 * answers whether that worked.
 */
public final class BannerAndProfileCommand extends UrlCommand {
    /**
     * Picks the command: only 0 is special, and every other value runs the profile branch.
     */
    private final int type;

    public BannerAndProfileCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host, int type) {
        super(activity, uri, host);
        this.type = type;
    }

    @Override
    public void execute() {
        if (type == 0) {
            // Both values are set on the view model before loadBannerAd, so the load sees this
            // request's group and extra.
            host.webViewModel.bannerAdGroupId = param("unit_id");
            host.webViewModel.bannerAdExtra = param("extra");
            host.loadBannerAd();
            return;
        }
        final Map<String, Object> profile = new HashMap<>();
        // A repeated key keeps only its first value, because param uses getQueryParameter; for
        // example ?name=a&name=b stores "a".
        for (String key : uri.getQueryParameterNames()) {
            profile.put(key, param(key));
        }
        host.buzzBreakTaskExecutor.execute(new BuzzBreakTask<Boolean>(activity) {
            @Override
            protected Boolean run() throws BuzzBreakException {
                return getBuzzBreak().saveAccountProfile(profile);
            }

            @Override
            protected void onSucceeded(Boolean saved) {
                // A null answer counts as false, so a success always reports exactly true or
                // false.
                sendResult(Boolean.TRUE.equals(saved));
            }

            @Override
            protected void onFailed(BuzzBreakException e) {
                // A failed save answers false, the same as a refused one.
                sendResult(false);
            }
        });
    }
}
