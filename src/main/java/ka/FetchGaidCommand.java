/*
 * Fetches the Google advertising id for fetchGAID. execute passes the host's executor, preferences
 * and sendResult to the static fetch, so other callers can run the same flow with their own
 * consumer. The id is read in the task's run and stored on success. Both success and failure end
 * in onDone, which reads the stored id back, broadcasts it and hands it to the consumer. A failed
 * read therefore still answers with whatever id was stored earlier.
 */
package ka;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.GlobalEventCenter;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.ui.web.WheelWebViewFragment;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.function.Consumer;

/**
 * fetchGAID: reads the Google advertising id off the main thread and stores it, then announces
 * "on_get_gaid_result" (the pages' cookies take it) and answers the stored id ("" when none).
 */
public final class FetchGaidCommand extends UrlCommand {

    public FetchGaidCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        // sendResult receives a String here, so the page gets the id as a quoted JS string.
        fetch(activity, host.buzzBreakTaskExecutor, host.commonPreferencesManager, this::sendResult);
    }

    /** Reads, stores and announces the advertising id; the result gets the stored id. */
    public static void fetch(FragmentActivity activity, BuzzBreakTaskExecutor executor,
                             CommonPreferencesManager preferences, Consumer<String> result) {
        executor.execute(new BuzzBreakTask<String>(activity) {
            @Override
            protected String run() throws BuzzBreakException {
                try {
                    // The library call throws several checked exception types, and catching
                    // Exception folds them all into one BuzzBreakException.
                    return AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
                } catch (Exception e) {
                    // String.valueOf turns a null message into "null", so the exception always
                    // carries text.
                    throw new BuzzBreakException(String.valueOf(e.getMessage()));
                }
            }

            @Override
            protected void onSucceeded(String gaid) {
                // The id is stored before onDone, so the answer reads this new id back from
                // preferences.
                preferences.setGAID(gaid);
                onDone(preferences, result);
            }

            @Override
            protected void onFailed(BuzzBreakException e) {
                // A failure skips the store, so the answer is the previously stored id or "".
                onDone(preferences, result);
            }
        });
    }

    private static void onDone(CommonPreferencesManager preferences, Consumer<String> result) {
        // A null stored id becomes "", so neither the event bundle nor the page ever sees null.
        final String gaid = preferences.getGAID() == null ? "" : preferences.getGAID();
        final Bundle bundle = new Bundle();
        bundle.putString("gaid", gaid);
        // Event listeners are notified before the caller's consumer runs.
        GlobalEventCenter.sendEventOnMainThread("on_get_gaid_result", bundle);
        result.accept(gaid);
    }
}
