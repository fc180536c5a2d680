package bridge;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.common.event.GlobalEventCenter;
import com.gallarel.android.ui.web.WheelWebViewFragment;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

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
        host.webRepository.execute(new BuzzBreakTask<String>(activity) {
            @Override
            protected String run() throws BuzzBreakException {
                try {
                    return AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
                } catch (Exception e) {
                    throw new BuzzBreakException(String.valueOf(e.getMessage()));
                }
            }

            @Override
            protected void onSucceeded(String gaid) {
                host.gaidProvider.setGAID(gaid);
                onDone();
            }

            @Override
            protected void onFailed(BuzzBreakException e) {
                onDone();
            }
        });
    }

    private void onDone() {
        final String gaid = host.gaidProvider.getGAID() == null ? "" : host.gaidProvider.getGAID();
        final Bundle bundle = new Bundle();
        bundle.putString("gaid", gaid);
        GlobalEventCenter.sendEventOnMainThread("on_get_gaid_result", bundle);
        sendResult(gaid);
    }
}
