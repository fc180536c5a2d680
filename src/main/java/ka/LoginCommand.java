/*
 * Starts login for the login command through the static login helper, which other callers can use
 * with just an activity and a placement. Only an activity that implements LoginAble can log in.
 * The listener turns a newly created account into an "on_login_succeeded" event with the
 * placement, account id and token. The page itself gets no direct answer.
 */
package ka;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.common.event.GlobalEventCenter;
import com.caldevel.android.ui.login.LoginAble;
import com.caldevel.android.ui.login.LoginManager;
import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * login: runs the host's login flow for {@code placement}. A new account is announced with
 * "on_login_succeeded", on which the pages reload with its token.
 */
public final class LoginCommand extends UrlCommand {

    public LoginCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        login(activity, param("placement"));
    }

    /** Logs in through the activity when it can; a success is announced on the event bus. */
    public static void login(FragmentActivity activity, String placement) {
        // Any other activity drops the request without feedback.
        if (!(activity instanceof LoginAble)) return;
        ((LoginAble) activity).login(placement, new LoginManager.LoginListener() {
            @Override
            public void onCreateAccountSucceeded(long accountId, String token) {
                final Bundle bundle = new Bundle();
                bundle.putString("placement", placement);
                bundle.putLong("account_id", accountId);
                bundle.putString("token", token);
                // The placement is captured from this call, so each success event names the
                // placement that started it.
                GlobalEventCenter.sendEventOnMainThread("on_login_succeeded", bundle);
            }

            // Failure and cancellation send neither an event nor a page callback.
            @Override
            public void onCreateAccountFailed(String error) {
            }

            @Override
            public void onCreateAccountCanceled() {
            }
        });
    }
}
