/*
 * Answers a page's prepareInterstitialAd request by fetching the ad group's interstitial
 * configuration on the host's BuzzBreak task executor. It keeps the parsed group in the host's ad
 * preferences and sends the page true, or sends false when the fetch or the parse fails.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.models.AdGroup;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * prepareInterstitialAd: fetches and stores the interstitial configuration of ad group
 * {@code unit_id}, and answers whether the group has one.
 */
public final class PrepareInterstitialAction extends BridgeAction {
    public PrepareInterstitialAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        // Read once on the calling thread and captured, so run and onSucceeded both use the same
        // unit id.
        final String unitId = param("unit_id");
        host.buzzBreakTaskExecutor.execute(new BuzzBreakTask<String>(activity) {
            @Override
            protected String run() throws BuzzBreakException {
                return getBuzzBreak().getAdConfig(unitId, "interstitial");
            }

            @Override
            protected void onSucceeded(String config) {
                try {
                    // Parsing comes before storing, so a configuration that is not a JSON object
                    // stores nothing, leaves any earlier group for this unit in place, and the
                    // page hears false.
                    host.adPreferencesManager.storeAdGroup(unitId, AdGroup.fromJSON(new JSONObject(config)));
                    sendResult(true);
                } catch (JSONException e) {
                    sendResult(false);
                }
            }

            @Override
            protected void onFailed(BuzzBreakException e) {
                sendResult(false);
            }
        });
    }
}
