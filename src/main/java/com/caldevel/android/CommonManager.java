/*
 * Starts and wires the app's analytics, crash reporting, push messaging and attribution SDKs, and
 * keeps their user identity in step with the signed-in account. The constructor fixes the debug
 * flag that chooses SDK log levels and environments. initCrashSDK sets up crash reporting, and
 * initInMainProcess runs the remaining setup in a fixed order. Throughout, an account id above
 * zero from AuthManager is treated as a signed-in user whose id is pushed to the SDKs. Activity
 * lifecycle calls reach Adjust only when an Adjust token is configured.
 */
package com.caldevel.android;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.caldevel.android.api.BuzzBreak;
import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.biz.InstallReferrerBiz;
import com.caldevel.android.biz.SaveFCMTokenBiz;
import com.caldevel.android.common.utils.CrashUtils;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.utils.NotificationUtils;
import com.caldevel.android.utils.Utils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import timber.log.Timber;

public class CommonManager {

    private final Context context;
    private final ApiManager apiManager;
    private final AuthManager authManager;
    private final BuzzBreak buzzBreak;
    private final BuzzBreakTaskExecutor buzzBreakTaskExecutor;
    private final CommonPreferencesManager preferencesManager;
    /**
     * When true, chooses verbose logging, sandbox environments and development-device flags; when
     * false, release behaviour.
     */
    private final boolean isDebug;

    public CommonManager(Context context,
                         ApiManager apiManager,
                         AuthManager authManager,
                         BuzzBreak buzzBreak,
                         BuzzBreakTaskExecutor buzzBreakTaskExecutor,
                         CommonPreferencesManager preferencesManager,
                         boolean isDebug) {
        this.context = context;
        this.apiManager = apiManager;
        this.authManager = authManager;
        this.buzzBreak = buzzBreak;
        this.buzzBreakTaskExecutor = buzzBreakTaskExecutor;
        this.preferencesManager = preferencesManager;
        this.isDebug = isDebug;

        // Release builds plant a tree that drops every log line; debug builds plant nothing here.
        if (!isDebug) {
            Timber.plant(new CrashReportingTree());
        }
    }

    /**
     * initUmeng reads the install referrer already saved in preferences, so it runs before
     * fetchInstallReferrer and sees only a value stored earlier.
     */
    public void initInMainProcess(Context context) {
        initFirebase(context);
        initUmeng(context, isDebug);
        refreshToken();
        fetchInstallReferrer(context);
        initFCM(context);
        initAdjust(context);
    }

    /**
     * Sends the same id to the four SDKs so that analytics and crash reports from this point are
     * tied to that user.
     */
    public void setUserId(Context context, String userId) {
        FirebaseAnalytics.getInstance(context).setUserId(userId);
        CrashReport.setUserId(userId);
        FirebaseCrashlytics.getInstance().setUserId(userId);
        MobclickAgent.onProfileSignIn(userId);
    }

    public void onActivityResume(Activity activity) {
        // A null Adjust token means initAdjust never called Adjust.onCreate, so the lifecycle
        // calls are skipped as well.
        if (CommonContext.getInstance().adjustAppToken() != null)
            Adjust.onResume();
    }

    public void onActivityPause(Activity activity) {
        if (CommonContext.getInstance().adjustAppToken() != null)
            Adjust.onPause();
    }

    private void initAdjust(Context context) {
        if (CommonContext.getInstance().adjustAppToken() != null) {
            // Debug builds report to the Adjust sandbox with verbose logs; release builds report
            // to production with logging suppressed.
            String adjustEnv = isDebug ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
            AdjustConfig adjustConfig = new AdjustConfig(context, CommonContext.getInstance().adjustAppToken(), adjustEnv);
            // Attaches the device id from Utils, loaded or generated there, as Adjust's external
            // device id.
            adjustConfig.setExternalDeviceId(Utils.loadOrGenerateDeviceId(context));
            adjustConfig.setLogLevel(isDebug ? LogLevel.VERBOSE : LogLevel.SUPRESS);
            adjustConfig.setProcessName(CommonContext.getInstance().packageName());
            adjustConfig.setOnAttributionChangedListener(attribution -> {
                // Null attributions are ignored, so the stored attribution is not overwritten with
                // nothing.
                if (attribution != null) {
                    preferencesManager.storeAdjustAttribution(attribution);
                }
            });
            Adjust.onCreate(adjustConfig);
        }
    }

    private void initFCM(Context context) {
        NotificationUtils.createNotificationChannel(context);
        refreshFCMToken(context);
    }

    private void refreshFCMToken(Context context) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // A failed token fetch is dropped silently; no retry happens here.
                    if (!task.isSuccessful()) return;
                    final String fcmToken = task.getResult();
                    // The token goes to the server only for a signed-in account, but it is saved
                    // locally on every successful fetch so it is available later.
                    if (authManager != null && authManager.getAccountId() > 0) {
                        final SaveFCMTokenBiz fcmTokenBiz = new SaveFCMTokenBiz(context, buzzBreakTaskExecutor);
                        fcmTokenBiz.saveFCMToken(fcmToken);
                    }
                    preferencesManager.setFCMToken(fcmToken);
                });
    }


    public void initCrashSDK(Context context) {
        // Both the Bugly debug argument and the development-device flag follow isDebug.
        CrashReport.initCrashReport(context, CommonContext.getInstance().buglyAppId(), isDebug);
        CrashReport.setIsDevelopmentDevice(context, isDebug);
        FirebaseApp.initializeApp(context);

        // With a signed-in account, crash reports are tagged with its id right away instead of
        // waiting for setUserId.
        if (authManager != null && authManager.getAccountId() > 0) {
            CrashReport.setUserId(String.valueOf(authManager.getAccountId()));
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(authManager.getAccountId()));
        }
    }

    private void initFirebase(Context context) {
        if (authManager != null && authManager.getAccountId() > 0) {
            FirebaseAnalytics.getInstance(context).setUserId(String.valueOf(authManager.getAccountId()));
        }
    }

    /**
     * 初始化友盟统计SDK
     */
    private void initUmeng(Context context, boolean isDebug) {
        UMConfigure.setLogEnabled(isDebug);
        // Passes the saved install referrer as Umeng's channel argument and no push secret.
        UMConfigure.init(context, CommonContext.getInstance().umengAppId(), preferencesManager.getInstallReferrer(),
                UMConfigure.DEVICE_TYPE_PHONE, null);
        // AUTO lets the SDK collect page views itself, without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        if (authManager != null && authManager.getAccountId() > 0) {
            MobclickAgent.onProfileSignIn(String.valueOf(authManager.getAccountId()));
        }
    }

    private void fetchInstallReferrer(Context context) {
        final InstallReferrerBiz referrerBiz = new InstallReferrerBiz(context, buzzBreakTaskExecutor, preferencesManager);
        referrerBiz.fetchInstallReferrerIfApplicable();
    }

    private void refreshToken() {
        // Runs only when logged in with a stored token, since the refresh request sends that
        // token.
        if (authManager.isLoggedIn() && !TextUtils.isEmpty(apiManager.getToken())) {
            // buzzBreak.refreshToken blocks on a synchronous OkHttp call, so it runs on its own
            // thread; a BuzzBreakException is logged rather than rethrown.
            new Thread(() -> {
                try {
                    buzzBreak.refreshToken();
                } catch (BuzzBreakException e) {
                    CrashUtils.logException(e);
                }
            }).start();
        }
    }

    /**
     * A tree that discards all log output in release builds.
     */
    private static class CrashReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // do nothing
        }
    }
}
