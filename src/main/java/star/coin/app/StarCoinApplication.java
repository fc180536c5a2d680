/*
 * Sets up the shared libraries in a fixed order at process start. The CommonContext and
 * BaseContext configs come first, then display metrics, the two Dagger components, injection and
 * crash reporting. The ad, offer-wall and base managers are set up only in the main process. The
 * same instance serves as the app graph for every component-provider interface, handing out the
 * two components built here.
 */
package star.coin.app;

import android.content.pm.ApplicationInfo;

import androidx.core.content.ContextCompat;

import com.caldevel.android.CommonContext;
import com.caldevel.android.dagger.CommonComponent;
import com.caldevel.android.dagger.DaggerCommonComponent;
import com.caldevel.android.models.CommonConfig;
import com.caldevel.android.ui.BaseContext;
import com.caldevel.android.ui.base.BaseApplication;
import com.caldevel.android.ui.dagger.BaseComponent;
import com.caldevel.android.ui.dagger.BaseComponentProvider;
import com.caldevel.android.ui.dagger.BaseModule;
import com.caldevel.android.ui.dagger.DaggerBaseComponent;
import com.caldevel.android.ui.model.BaseConfig;
import com.caldevel.android.ui.utils.keyboard.DisplayMetricsHolder;

import w9.AppGraphHolder;

import j9.AppComponentProvider;

import star.coin.app.dagger.AppComponent;
import star.coin.app.ui.ad.AdLoadTaskFactory;
import star.coin.app.ui.offerwall.OfferWallFactory;

/**
 * The app's start: fills the library's configuration, builds its components, starts the SDKs and
 * session tracking, and hands the app's ad and offer-wall factories to the library.
 */
public class StarCoinApplication extends BaseApplication implements BaseComponentProvider, AppComponent, AppComponentProvider, AppGraphHolder, di.AppComponentProvider {

    /**
     * Built in onCreate and null before it. Every provider method hands out these same two
     * instances.
     */
    private CommonComponent commonComponent;
    private BaseComponent baseComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Read from the installed app's FLAG_DEBUGGABLE, so it follows the build's manifest. The
        // value is passed to both components.
        final boolean isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // Configured before the components are built and before any manager is initialised below.
        // Both staging and production roots are supplied, and this class never chooses between
        // them.
        CommonContext.getInstance().init(this, CommonConfig.builder()
                .setApiHeaderPrefix("X-Star-Coin")
                .setPackageName(getPackageName())
                .setAdAppId(1)
                .setApiRootStaging("https://api-staging.star-coin.example")
                .setApiRootProduction("https://api.star-coin.example")
                .setPushRootStaging("https://push-staging.star-coin.example")
                .setPushRootProduction("https://push.star-coin.example")
                .setWebRootStaging("https://web-staging.star-coin.example")
                .setWebRootProduction("https://web.star-coin.example")
                .setGoogleSignInServerClientId("000000000000-starcoin.apps.googleusercontent.example")
                .setBuglyAppId("0000000000")
                .setUmengAppId("000000000000000000000000")
                .setNotificationGroupId("star_coin")
                .setNotificationChannelId("star_coin_default")
                .setNotificationSmallIcon(R.drawable.ic_logo)
                .setColorPrimary(ContextCompat.getColor(this, R.color.color_accent))
                .setColorPrimaryDark(ContextCompat.getColor(this, R.color.black_100))
                .setAdjustAppToken("starcoin0000")
                .build());
        // Second config for the UI layer: login logo, legal links, web bridge protocol, toolbar
        // logo, app name, redirect scheme and the login token.
        BaseContext.getInstance().init(BaseConfig.builder()
                .setConfirmButtonBackgroundTint(ContextCompat.getColor(this, R.color.color_accent))
                .setLoginLogo(R.drawable.ic_logo)
                .setTermsOfServiceUrl("https://web.star-coin.example/terms")
                .setPrivacyPolicyUrl("https://web.star-coin.example/privacy")
                .setWebBridgeProtocol("starcoin")
                .setToolbarLogo(R.drawable.ic_logo)
                .setAppName(getString(R.string.app_name))
                .setRedirectScheme("starcoin")
                .setLoginAdjustToken("login0")
                .build());
        // Display metrics are cached once from the application context, before any screen is
        // created.
        DisplayMetricsHolder.initDisplayMetrics(this);

        // The common component is built first because the base component's builder takes it as a
        // dependency.
        commonComponent = DaggerCommonComponent.builder().context(this).isDebug(isDebug).build();
        baseComponent = DaggerBaseComponent.builder()
                .baseModule(new BaseModule(this, isDebug))
                .commonComponent(commonComponent)
                .build();
        // Injects the inherited manager fields used below, so this call must come before any of
        // them is used.
        baseComponent.inject(this);

        // Runs in every process, unlike the block below.
        commonManager.initCrashSDK(this);
        // Secondary processes stop here, so ads, offer walls and the base manager are initialised
        // only in the main process.
        if (isMainProcess()) {
            commonManager.initInMainProcess(this);
            // Each factory is handed over before its manager is initialised, an order kept for
            // both ads and offer walls.
            globalAdManager.setAdLoadTaskFactory(new AdLoadTaskFactory());
            globalAdManager.init(this);
            offerWallManager.setOfferWallFactory(new OfferWallFactory());
            baseManager.init(this);
        }
    }

    @Override
    public BaseComponent provideBaseComponent() {
        return baseComponent;
    }

    /**
     * Returns this, as getAppComponent and component also do, so every provider interface yields
     * the same graph.
     */
    public AppComponent provideAppComponent() {
        return this;
    }

    @Override
    public CommonComponent commonComponent() {
        return commonComponent;
    }

    @Override
    public BaseComponent baseComponent() {
        return baseComponent;
    }

    /** The app graph that each provider interface hands out is this application. */
    @Override
    public StarCoinApplication getAppComponent() {
        return this;
    }

    @Override
    public StarCoinApplication component() {
        return this;
    }
}
