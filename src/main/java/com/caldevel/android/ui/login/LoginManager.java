/*
 * Drives Google sign-in for an activity and turns a successful sign-in into a server account.
 * signIn stores the listener and placement and shows LoginDialogFragment, whose result comes back
 * through the fragment result listener. A positive choice launches the Google sign-in intent, and
 * its result is read in onActivityResult. A usable account is sent, with device details, to
 * CreateAccountWithGoogleTask on the task executor, whose callbacks store the account, run
 * follow-up setup and notify the listener. The manager must be built before the activity is
 * started, since its constructor registers the activity result launcher.
 */
package com.caldevel.android.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.CommonContext;
import com.caldevel.android.CommonManager;
import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.base.R;
import com.caldevel.android.biz.GetAccountProfileBiz;
import com.caldevel.android.biz.SaveFCMTokenBiz;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.models.AccountProfile;
import com.caldevel.android.models.CreateAccountResult;
import com.caldevel.android.models.VpnResult;
import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.ui.BaseContext;
import com.caldevel.android.ui.base.InfoDialogFragment;
import com.caldevel.android.ui.dagger.BaseComponentProvider;
import com.caldevel.android.ui.utils.DateUtils;
import com.caldevel.android.ui.utils.UIUtils;
import com.caldevel.android.utils.Utils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import javax.inject.Inject;

import timber.log.Timber;

public class LoginManager {

    /**
     * signIn hands this key to the dialog and the constructor registers it, so the dialog's result
     * reaches onLoginDialogResult.
     */
    private static final String REQUEST_KEY_LOGIN = "request_key_login";

    @Inject AuthManager authManager;
    @Inject BuzzBreakTaskExecutor buzzBreakTaskExecutor;
    @Inject CommonManager commonManager;
    @Inject CommonPreferencesManager preferencesManager;
    @Inject EventManager eventManager;
    @Inject OfferWallManager offerWallManager;

    private final FragmentActivity activity;
    private final ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Set by signIn and read by every later callback. A second signIn before the first finishes
     * replaces it, so only the latest listener hears the outcome.
     */
    private LoginListener loginListener;

    /**
     * Captured at signIn and forwarded unchanged to the account-creation request.
     */
    private String placement;

    public LoginManager(@NonNull FragmentActivity activity) {
        // inject
        this.activity = activity;
        ((BaseComponentProvider) activity.getApplicationContext()).provideBaseComponent().inject(this);
        // The launcher has to be registered before the activity starts. The fragment result
        // listener is bound to the activity's lifecycle, so it is removed when the activity is
        // destroyed.
        activityResultLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onActivityResult(result.getData()));
        activity.getSupportFragmentManager().setFragmentResultListener(REQUEST_KEY_LOGIN, activity, (requestKey, bundle) -> onLoginDialogResult(bundle));
    }

    private void onLoginDialogResult(Bundle bundle) {
        // A missing "is_positive" reads as false, so a bundle without it counts as a cancel.
        if (bundle.getBoolean("is_positive")) {
            signInWithGoogle();
        } else {
            LoginListener loginListener = this.loginListener;
            if (loginListener != null) {
                loginListener.onCreateAccountCanceled();
            }
        }
    }

    private void onActivityResult(@Nullable Intent data) {
        // getResult throws ApiException when sign-in failed or was canceled, which sends control
        // to the catch block.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            // The account request needs both the ID token and the email. If either is missing,
            // only the generic failure dialog is shown: the server is not contacted and the
            // listener is not called.
            if (account.getIdToken() == null || account.getEmail() == null) {
                // something wrong
                if (!activity.isDestroyed()) {
                    Timber.e("Google sign in failed, account is null.");
                    InfoDialogFragment.show(
                            activity.getSupportFragmentManager(),
                            activity.getString(R.string.dialog_oops),
                            activity.getString(R.string.error_google_sign_in_failed)
                    );
                }
            } else {
                String photoUrl = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null;
                onGoogleLoginSucceeded(
                        activity,
                        account.getIdToken(),
                        account.getEmail(),
                        account.getDisplayName(),
                        photoUrl,
                        placement
                );
            }
        } catch (ApiException e) {
            Timber.e("Google sign in failed, code: %d", e.getStatusCode());
            // A user cancel (SIGN_IN_CANCELLED) is only logged. Any other code shows the failure
            // dialog, unless the activity is already destroyed and can no longer host a fragment.
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED && !activity.isDestroyed()) {
                InfoDialogFragment.show(
                        activity.getSupportFragmentManager(),
                        activity.getString(R.string.dialog_oops),
                        activity.getString(R.string.error_google_sign_in_failed)
                );
            }
        }
    }

    /**
     * Returns silently when the activity is destroyed, leaving any earlier listener and placement
     * in place.
     */
    public void signIn(@NonNull String placement, @NonNull LoginListener listener) {
        if (activity.isDestroyed()) {
            return;
        }

        this.loginListener = listener;
        this.placement = placement;
        UIUtils.showDialogFragment(
                LoginDialogFragment.newInstance(REQUEST_KEY_LOGIN),
                activity.getSupportFragmentManager(),
                LoginDialogFragment.TAG
        );
    }

    private void signInWithGoogle() {
        if (activity.isDestroyed()) {
            return;
        }

        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken(CommonContext.getInstance().googleSignInServerClientId())
                .build();
        GoogleSignInClient client = GoogleSignIn.getClient(activity, options);
        Intent intent = client.getSignInIntent();
        activityResultLauncher.launch(intent);
    }

    /**
     * The accessToken parameter receives the Google ID token passed in by onActivityResult.
     */
    private void onGoogleLoginSucceeded(Activity activity, String accessToken, String email, String displayName,
                                        String photoUrl, String placement) {
        if (activity.isDestroyed()) {
            return;
        }
        // VPN state and device identifiers are read here on the calling thread and handed to the
        // task as fixed values.
        VpnResult vpnResult = Utils.isUsingVpn(activity);
        buzzBreakTaskExecutor.execute(new CreateAccountWithGoogleTask(
                this,
                accessToken,
                email,
                displayName,
                photoUrl,
                Utils.loadOrGenerateDeviceId(activity),
                Build.MODEL,
                Utils.getMacAddress(),
                preferencesManager.getGAID(),
                placement,
                DateUtils.getTimeZoneOffsetString(),
                Utils.getAppVersionCode(activity),
                vpnResult.isConnected(),
                vpnResult.getServerName(),
                preferencesManager.getAdjustAttribution()
        ));
    }

    private Activity getActivity() {
        return activity;
    }

    /**
     * Runs on task success, in this order: store the account locally, set the user id, send the
     * optional Adjust event, init the offer wall, save the FCM token if one is stored, start the
     * profile fetch, and only then notify the listener.
     */
    private void onCreateAccountSucceeded(CreateAccountResult result) {
        // store id to local
        if (this.authManager != null) {
            authManager.storeLoggedInAccount(result.getAccountId());
        }

        // user id
        commonManager.setUserId(activity, String.valueOf(result.getAccountId()));

        // adjust
        String loginToken = BaseContext.getInstance().loginAdjustToken();
        // The Adjust event is sent only when BaseContext supplies a token.
        if (loginToken != null) {
            eventManager.adjustTrackEvent(loginToken);
        }

        // init offer wall
        offerWallManager.init(activity);

        // save fcm token if we have
        if (preferencesManager.getFCMToken() != null) {
            new SaveFCMTokenBiz(activity, buzzBreakTaskExecutor).saveFCMToken(preferencesManager.getFCMToken());
        }

        // The profile fetch is started with empty callbacks, so its outcome has no effect here.
        new GetAccountProfileBiz(activity, buzzBreakTaskExecutor, preferencesManager).getAccountProfile(new GetAccountProfileBiz.GetAccountProfileListener() {
            @Override
            public void onGetAccountProfileFailed(String error) {

            }

            @Override
            public void onGetAccountProfileSucceeded(AccountProfile accountProfile) {

            }
        });

        // listener
        LoginListener loginListener = this.loginListener;
        if (loginListener != null) {
            loginListener.onCreateAccountSucceeded(result.getAccountId(), result.getToken());
        }
    }

    /**
     * Throwable.getMessage may be null, and the listener receives it as is.
     */
    private void onCreateAccountFailed(String error) {
        LoginListener loginListener = this.loginListener;
        if (loginListener != null) {
            loginListener.onCreateAccountFailed(error);
        }
    }

    /**
     * Holds a snapshot of every request field taken when the task is built. Being static, it
     * reaches the manager only through the explicit loginManager reference. run calls
     * createAccountWithGoogle, and onSucceeded and onFailed forward the outcome back to the
     * manager.
     */
    private static class CreateAccountWithGoogleTask extends BuzzBreakTask<CreateAccountResult> {

        private final LoginManager loginManager;
        private final String accessToken;
        private final String email;
        private final String displayName;
        private final String photoUrl;
        private final String deviceId;
        private final String deviceModel;
        private final String macAddress;
        private final String gaid;
        private final String placement;
        private final String timeZoneOffset;
        private final int appVersionCode;
        private final boolean isUsingVpn;
        private final String vpnMessage;
        private final String attribution;

        private CreateAccountWithGoogleTask(@NonNull LoginManager loginManager,
                                            String accessToken,
                                            String email,
                                            String displayName,
                                            String photoUrl,
                                            String deviceId,
                                            String deviceModel,
                                            String macAddress,
                                            String gaid,
                                            String placement,
                                            String timeZoneOffset,
                                            int appVersionCode,
                                            boolean isUsingVpn,
                                            String vpnMessage,
                                            String attribution) {
            // The task is constructed with the manager's activity, obtained through getActivity.
            super(loginManager.getActivity());
            this.loginManager = loginManager;
            this.accessToken = accessToken;
            this.email = email;
            this.displayName = displayName;
            this.photoUrl = photoUrl;
            this.deviceId = deviceId;
            this.deviceModel = deviceModel;
            this.macAddress = macAddress;
            this.gaid = gaid;
            this.placement = placement;
            this.timeZoneOffset = timeZoneOffset;
            this.appVersionCode = appVersionCode;
            this.isUsingVpn = isUsingVpn;
            this.vpnMessage = vpnMessage;
            this.attribution = attribution;
        }

        @Override
        protected CreateAccountResult run() throws BuzzBreakException {
            return getBuzzBreak().createAccountWithGoogle(
                    accessToken,
                    email,
                    displayName,
                    photoUrl,
                    deviceId,
                    deviceModel,
                    macAddress,
                    gaid,
                    placement,
                    timeZoneOffset,
                    appVersionCode,
                    isUsingVpn,
                    vpnMessage,
                    attribution
            );
        }

        @Override
        protected void onSucceeded(CreateAccountResult result) {
            this.loginManager.onCreateAccountSucceeded(result);
        }

        @Override
        protected void onFailed(BuzzBreakException e) {
            this.loginManager.onCreateAccountFailed(e.getMessage());
        }
    }

    /**
     * Only the dialog's close button or back key reports a cancel. A failed or canceled Google
     * picker, or an account without token or email, shows at most an error dialog and calls none
     * of these methods.
     */
    public interface LoginListener {

        void onCreateAccountSucceeded(long id, String token);

        void onCreateAccountFailed(String error);

        void onCreateAccountCanceled();
    }
}
