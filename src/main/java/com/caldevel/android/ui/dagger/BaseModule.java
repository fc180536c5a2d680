/*
 * Dagger module that builds the UI-layer managers from an application Context and a debug flag.
 * Both values are fixed when the module is constructed. The Context is fed back into the graph for
 * the preference managers and some ad managers, and isDebug reaches OfferWallManager and
 * GlobalAdManager directly. None of the providers is scoped, so each request constructs new
 * objects all the way down.
 */
package com.caldevel.android.ui.dagger;

import android.content.Context;

import com.caldevel.android.CommonManager;
import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.ad.app_open.AppOpenAdManager;
import com.caldevel.android.ad.banner.BannerAdManager;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.ad.interstitial.InterstitialAdManager;
import com.caldevel.android.ad.rewarded_video.RewardedVideoAdManager;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.offerwall.data.OfferWallPreferencesManager;
import com.caldevel.android.ui.BaseManager;
import com.caldevel.android.ui.data.BasePreferencesManager;
import com.caldevel.android.ui.session.SessionManager;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseModule {

    /**
     * Supplied to the graph via provideContext; it should be an application-lifetime context, as
     * every provided manager may hold it.
     */
    private final Context context;
    /**
     * Not a binding of its own; only the providers that read this field see the flag.
     */
    private final boolean isDebug;

    public BaseModule(Context context, boolean isDebug) {
        this.context = context;
        this.isDebug = isDebug;
    }

    /**
     * Binds Context for the parameters of the providers below that take one.
     */
    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    BasePreferencesManager providesBasePreferencesManager(Context context) {
        // Each request creates a new preferences manager over the same context.
        return new BasePreferencesManager(context);
    }

    @Provides
    AdPreferencesManager providesAdPreferencesManager(Context context) {
        return new AdPreferencesManager(context);
    }

    @Provides
    OfferWallPreferencesManager providesOfferWallPreferencesManager(Context context) {
        return new OfferWallPreferencesManager(context);
    }

    @Provides
    SessionManager providesSessionManager(CommonManager commonManager) {
        // CommonManager comes from CommonComponent, not from this module.
        return new SessionManager(commonManager);
    }

    @Provides
    BaseManager providesBaseManager(BasePreferencesManager basePreferencesManager, CommonManager commonManager, EventManager
            eventManager, GlobalAdManager globalAdManager, SessionManager sessionManager) {
        // Requesting BaseManager also builds a new SessionManager and GlobalAdManager through the
        // providers in this module.
        return new BaseManager(basePreferencesManager, commonManager, eventManager, globalAdManager, sessionManager);
    }

    @Provides
    InterstitialAdManager provideInterstitialAdManager(BuzzBreakTaskExecutor taskExecutor, AdPreferencesManager
            adPreferencesManager, EventManager eventManager, GlobalAdManager globalAdManager) {
        return new InterstitialAdManager(taskExecutor, adPreferencesManager, eventManager, globalAdManager);
    }

    @Provides
    OfferWallManager provideOfferWallManager(AuthManager authManager, BuzzBreakTaskExecutor taskExecutor,
                                             OfferWallPreferencesManager preferencesManager, EventManager eventManager) {
        // isDebug is passed from the module field rather than injected, so there is no Boolean
        // binding in the graph.
        return new OfferWallManager(authManager, taskExecutor, preferencesManager, eventManager, isDebug);
    }

    @Provides
    GlobalAdManager provideGlobalAdManager() {
        // Unscoped, so each manager that depends on it gets a different GlobalAdManager.
        return new GlobalAdManager(isDebug);
    }

    @Provides
    RewardedVideoAdManager provideRewardedVideoAdManager(Context context, BuzzBreakTaskExecutor taskExecutor, AdPreferencesManager
            adPreferencesManager, EventManager eventManager, GlobalAdManager globalAdManager) {
        // Differs from the interstitial and banner providers only by taking the Context.
        return new RewardedVideoAdManager(context, taskExecutor, adPreferencesManager, eventManager, globalAdManager);
    }

    @Provides
    AppOpenAdManager provideAppOpenAdManager(Context context, BuzzBreakTaskExecutor taskExecutor, AdPreferencesManager
            adPreferencesManager, EventManager eventManager, GlobalAdManager globalAdManager) {
        return new AppOpenAdManager(context, taskExecutor, adPreferencesManager, eventManager, globalAdManager);
    }

    @Provides
    BannerAdManager provideBannerAdManager(BuzzBreakTaskExecutor taskExecutor, AdPreferencesManager adPreferencesManager,
                                           EventManager eventManager, GlobalAdManager globalAdManager) {
        // Takes no Context, like the interstitial provider.
        return new BannerAdManager(taskExecutor, adPreferencesManager, eventManager, globalAdManager);
    }

}
