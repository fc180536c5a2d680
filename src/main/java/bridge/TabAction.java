package bridge;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.common.event.GlobalEventCenter;
import com.caldevel.android.ui.login.LoginAble;
import com.caldevel.android.ui.login.LoginManager;
import com.gallarel.android.ui.web.WheelWebViewFragment;

/**
 * login (0): runs the host activity's sign-in for {@code placement}; a new account is announced with
 * "on_login_succeeded", on which the pages reload with its token. selectTab (1): the tab host shows
 * tab {@code tab}.
 */
public final class TabAction extends BridgeAction {
    private final int type;

    public TabAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host, int type) {
        super(activity, uri, host);
        this.type = type;
    }

    @Override
    public void execute() {
        if (type == 1) {
            if (host.tabManager != null) host.tabManager.selectTab(param("tab"));
            return;
        }
        if (!(activity instanceof LoginAble)) return;
        final String placement = param("placement");
        ((LoginAble) activity).login(placement, new LoginManager.LoginListener() {
            @Override
            public void onCreateAccountSucceeded(long accountId, String token) {
                final Bundle bundle = new Bundle();
                bundle.putString("placement", placement);
                bundle.putLong("account_id", accountId);
                bundle.putString("token", token);
                GlobalEventCenter.sendEventOnMainThread("on_login_succeeded", bundle);
            }

            @Override
            public void onCreateAccountFailed(String error) {
            }

            @Override
            public void onCreateAccountCanceled() {
            }
        });
    }
}
