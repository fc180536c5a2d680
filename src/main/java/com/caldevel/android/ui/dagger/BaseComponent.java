/*
 * Dagger component for the UI layer. It builds the managers in BaseModule from bindings exposed by
 * CommonComponent and injects them into the listed activities, fragments and managers. No scope
 * annotation appears here or on the module's providers, so every injection or provision call
 * builds fresh instances.
 */
package com.caldevel.android.ui.dagger;

import com.caldevel.android.ad.app_open.AppOpenAdManager;
import com.caldevel.android.ad.banner.BannerAdManager;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.ad.interstitial.InterstitialAdManager;
import com.caldevel.android.ad.rewarded_video.RewardedVideoAdManager;
import com.caldevel.android.dagger.CommonComponent;
import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.offerwall.data.OfferWallPreferencesManager;
import com.caldevel.android.ui.BaseManager;
import com.caldevel.android.ui.base.BaseActivity;
import com.caldevel.android.ui.base.BaseApplication;
import com.caldevel.android.ui.base.BaseLauncherActivity;
import com.caldevel.android.ui.data.BasePreferencesManager;
import com.caldevel.android.ui.login.LoginManager;
import com.caldevel.android.ui.session.SessionManager;
import com.caldevel.android.ui.settings.DebugWebEditorDialogFragment;
import com.caldevel.android.ui.settings.ServerEditorDialogFragment;
import com.caldevel.android.ui.settings.UserSettingsFragment;
import com.caldevel.android.ui.settings.WebEditorDialogFragment;
import com.caldevel.android.ui.share.BottomShareDialogFragment;
import com.caldevel.android.ui.web.WheelWebViewFragment;

import dagger.Component;

/**
 * CommonManager, EventManager, AuthManager and BuzzBreakTaskExecutor are consumed by BaseModule
 * but not provided by it, so CommonComponent must expose them.
 */
@Component(dependencies = CommonComponent.class, modules = BaseModule.class)
public interface BaseComponent {

    void inject(BaseManager baseManager);

    void inject(BaseApplication baseApplication);

    void inject(BaseActivity baseActivity);

    void inject(BottomShareDialogFragment bottomShareDialogFragment);

    void inject(BaseLauncherActivity baseLauncherActivity);

    void inject(DebugWebEditorDialogFragment debugWebEditorDialogFragment);

    void inject(WebEditorDialogFragment webEditorDialogFragment);

    void inject(ServerEditorDialogFragment serverEditorDialogFragment);

    void inject(UserSettingsFragment userSettingsFragment);

    void inject(LoginManager loginManager);

    void inject(WheelWebViewFragment wheelWebViewFragment);

    /**
     * Provision methods let callers or dependent components obtain these objects; as the bindings
     * are unscoped, each call returns a new instance.
     */
    BasePreferencesManager basePreferencesManager();

    AdPreferencesManager adPreferencesManager();

    SessionManager sessionManager();

    BaseManager baseManager();

    /**
     * Each ad manager built here receives its own new GlobalAdManager, separate from the one given
     * to BaseManager.
     */
    InterstitialAdManager interstitialAdManager();

    OfferWallManager offerWallManager();

    OfferWallPreferencesManager offerWallPreferencesManager();

    RewardedVideoAdManager rewardedVideoAdManager();

    AppOpenAdManager appOpenAdManager();

    BannerAdManager bannerAdManager();

}
