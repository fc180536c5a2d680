/*
 * Type 1 saves a profile through the account API on the host's executor. Any other type opens an
 * app or its store page through OpenAppOrGooglePlayCommand and answers nothing.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.util.HashMap;
import java.util.Map;

import ka.OpenAppOrGooglePlayCommand;

/**
 * openAppOrGooglePlay (0): starts the app {@code package_name} when it is installed, else opens its
 * Google Play page (the store app, else the web page). setUserProfile (1): saves the query's fields
 * as the account's profile and answers whether that worked.
 */
public final class OpenAppAction extends BridgeAction {
    private final int type;

    public OpenAppAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host, int type) {
        super(activity, uri, host);
        this.type = type;
    }

    @Override
    public void execute() {
        if (type == 1) {
            saveProfile();
            return;
        }
        // A missing package_name is passed on as null.
        OpenAppOrGooglePlayCommand.open(activity, param("package_name"));
    }

    private void saveProfile() {
        final Map<String, Object> profile = new HashMap<>();
        // Every query parameter becomes a profile field holding its first value as a string, e.g.
        // ?name=a&age=3 gives name mapped to "a" and age mapped to "3".
        for (String key : uri.getQueryParameterNames()) {
            profile.put(key, param(key));
        }
        // The save runs as a BuzzBreakTask on the host's executor: run makes the account call, and
        // onSucceeded or onFailed answers the page.
        host.buzzBreakTaskExecutor.execute(new BuzzBreakTask<Boolean>(activity) {
            @Override
            protected Boolean run() throws BuzzBreakException {
                return getBuzzBreak().saveAccountProfile(profile);
            }

            @Override
            protected void onSucceeded(Boolean saved) {
                // A null result counts as not saved and answers false; any BuzzBreakException also
                // answers false.
                sendResult(Boolean.TRUE.equals(saved));
            }

            @Override
            protected void onFailed(BuzzBreakException e) {
                sendResult(false);
            }
        });
    }
}
