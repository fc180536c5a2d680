/*
 * Hands the whole fetch to FetchGaidCommand, together with the host's executor and preferences
 * store.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import ka.FetchGaidCommand;

/**
 * fetchGAID: reads the Google advertising id off the main thread and stores it, then announces
 * "on_get_gaid_result" (the pages' cookies take it) and answers the stored id ("" when none).
 */
public final class GaidAction extends BridgeAction {
    public GaidAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        // sendResult is the callback, so the id reaches the page as a quoted string in
        // onFetchGAIDResult("...") once the fetch ends.
        FetchGaidCommand.fetch(activity, host.buzzBreakTaskExecutor, host.commonPreferencesManager, this::sendResult);
    }
}
