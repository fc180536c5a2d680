/*
 * Builds and hands out the app-level managers for ads, offer wall, preferences and sessions, and
 * fills the dependency fields of the application, activities, fragments and the login manager. A
 * caller goes through Builder, which needs both a BaseModule and a CommonComponent; build() runs
 * the constructor, which wires every provider once in initialize. Providers made from BaseModule
 * factories are wrapped in DoubleCheck, so each yields one shared instance for the life of this
 * component, created on first use. Auth, task executor, event and common managers, plus a few
 * values read straight from CommonComponent, come from CommonComponent on every request. The
 * public accessors and inject methods only read these providers.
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
import com.caldevel.android.dagger.CommonComponent;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.offerwall.data.OfferWallPreferencesManager;
import com.caldevel.android.ui.BaseManager;
import com.caldevel.android.ui.base.BaseActivity;
import com.caldevel.android.ui.base.BaseActivity_MembersInjector;
import com.caldevel.android.ui.base.BaseApplication;
import com.caldevel.android.ui.base.BaseApplication_MembersInjector;
import com.caldevel.android.ui.base.BaseLauncherActivity;
import com.caldevel.android.ui.base.BaseLauncherActivity_MembersInjector;
import com.caldevel.android.ui.data.BasePreferencesManager;
import com.caldevel.android.ui.login.LoginManager;
import com.caldevel.android.ui.login.LoginManager_MembersInjector;
import com.caldevel.android.ui.session.SessionManager;
import com.caldevel.android.ui.settings.DebugWebEditorDialogFragment;
import com.caldevel.android.ui.settings.DebugWebEditorDialogFragment_MembersInjector;
import com.caldevel.android.ui.settings.ServerEditorDialogFragment;
import com.caldevel.android.ui.settings.ServerEditorDialogFragment_MembersInjector;
import com.caldevel.android.ui.settings.UserSettingsFragment;
import com.caldevel.android.ui.settings.UserSettingsFragment_MembersInjector;
import com.caldevel.android.ui.settings.WebEditorDialogFragment;
import com.caldevel.android.ui.settings.WebEditorDialogFragment_MembersInjector;
import com.caldevel.android.ui.share.BottomShareDialogFragment;
import com.caldevel.android.ui.share.BottomShareDialogFragment_MembersInjector;
import com.caldevel.android.ui.web.WheelWebViewFragment;
import com.caldevel.android.ui.web.WheelWebViewFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each public accessor returns the same instance on every call because its provider is memoized;
 * two separate components built from the same module would still hold separate instances.
 */
public final class DaggerBaseComponent implements BaseComponent {
  /**
   * Self-reference kept as a field; no method shown here reads it.
   */
  private final DaggerBaseComponent baseComponent = this;

  /**
   * Source for objects this component does not build itself, such as the API manager, common
   * preferences and the BuzzBreak value read directly during injection.
   */
  private final CommonComponent commonComponent;

  /**
   * Provider fields stay null until initialize runs, so they are only valid after the constructor
   * has returned.
   */
  private Provider<Context> provideContextProvider;

  private Provider<AdPreferencesManager> providesAdPreferencesManagerProvider;

  private Provider<BasePreferencesManager> providesBasePreferencesManagerProvider;

  private Provider<OfferWallPreferencesManager> providesOfferWallPreferencesManagerProvider;

  private Provider<SessionManager> providesSessionManagerProvider;

  private Provider<BaseManager> providesBaseManagerProvider;

  private Provider<InterstitialAdManager> provideInterstitialAdManagerProvider;

  private Provider<OfferWallManager> provideOfferWallManagerProvider;

  private Provider<RewardedVideoAdManager> provideRewardedVideoAdManagerProvider;

  private Provider<AppOpenAdManager> provideAppOpenAdManagerProvider;

  private Provider<BannerAdManager> provideBannerAdManagerProvider;

  private Provider<CommonManager> provideCommonManagerProvider;

  private Provider<GlobalAdManager> provideGlobalAdManagerProvider;

  private Provider<AuthManager> provideAuthManagerProvider;

  private Provider<BuzzBreakTaskExecutor> provideBuzzBreakTaskExecutorProvider;

  private Provider<EventManager> provideEventManagerProvider;

  /**
   * Private so that instances are only made through Builder, which has already checked that both
   * arguments are non-null.
   */
  private DaggerBaseComponent(BaseModule baseModuleParam, CommonComponent commonComponentParam) {
    this.commonComponent = commonComponentParam;
    initialize(baseModuleParam, commonComponentParam);
  }

  /**
   * Entry point for creating the component; both baseModule and commonComponent must be set before
   * build() or it throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order: a factory captures the provider objects
   * passed to it, so a provider must be assigned before any line that hands it to another factory,
   * or the later factory would hold null and fail on first get(). For example,
   * provideContextProvider is set before the three preference managers that take it, and those
   * before the ad managers that take providesAdPreferencesManagerProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BaseModule baseModuleParam, final CommonComponent commonComponentParam) {
    // These four adapters forward to CommonComponent and are not wrapped in DoubleCheck, so any
    // caching of auth, executor, event and common managers is left to CommonComponent.
    this.provideAuthManagerProvider = new AuthManagerProvider(commonComponentParam);
    this.provideBuzzBreakTaskExecutorProvider = new BuzzBreakTaskExecutorProvider(commonComponentParam);
    // DoubleCheck makes the module's context factory run at most once; later get() calls return
    // the cached Context.
    this.provideContextProvider = DoubleCheck.provider(BaseModule_ProvideContextFactory.create(baseModuleParam));
    // Needs the context provider from the previous line, so it must stay after it.
    this.providesOfferWallPreferencesManagerProvider = DoubleCheck.provider(BaseModule_ProvidesOfferWallPreferencesManagerFactory.create(baseModuleParam, provideContextProvider));
    this.provideEventManagerProvider = new EventManagerProvider(commonComponentParam);
    // Depends on four providers set above; the offer wall manager is created lazily on its first
    // get(), which may come from offerWallManager(), an inject method, or BaseApplication
    // injection.
    this.provideOfferWallManagerProvider = DoubleCheck.provider(BaseModule_ProvideOfferWallManagerFactory.create(baseModuleParam, provideAuthManagerProvider, provideBuzzBreakTaskExecutorProvider, providesOfferWallPreferencesManagerProvider, provideEventManagerProvider));
    this.providesBasePreferencesManagerProvider = DoubleCheck.provider(BaseModule_ProvidesBasePreferencesManagerFactory.create(baseModuleParam, provideContextProvider));
    // Must precede the session and base manager providers, which both take it as a dependency.
    this.provideCommonManagerProvider = new CommonManagerProvider(commonComponentParam);
    // The global ad manager factory takes only the module; it is shared by the base manager and
    // all four ad managers below, so they all see one instance.
    this.provideGlobalAdManagerProvider = DoubleCheck.provider(BaseModule_ProvideGlobalAdManagerFactory.create(baseModuleParam));
    this.providesSessionManagerProvider = DoubleCheck.provider(BaseModule_ProvidesSessionManagerFactory.create(baseModuleParam, provideCommonManagerProvider));
    // Assigned after all five of its inputs; first get() may trigger creation of base preferences,
    // the global ad manager and the session manager if they do not yet exist.
    this.providesBaseManagerProvider = DoubleCheck.provider(BaseModule_ProvidesBaseManagerFactory.create(baseModuleParam, providesBasePreferencesManagerProvider, provideCommonManagerProvider, provideEventManagerProvider, provideGlobalAdManagerProvider, providesSessionManagerProvider));
    // Shared by the banner, interstitial, rewarded video and app open ad managers, which all
    // follow it.
    this.providesAdPreferencesManagerProvider = DoubleCheck.provider(BaseModule_ProvidesAdPreferencesManagerFactory.create(baseModuleParam, provideContextProvider));
    // Tracing a first bannerAdManager() call: this get() builds the ad preferences manager
    // (creating the Context first if needed) and the global ad manager, then the banner manager; a
    // second call returns the stored banner manager without touching the factories.
    this.provideBannerAdManagerProvider = DoubleCheck.provider(BaseModule_ProvideBannerAdManagerFactory.create(baseModuleParam, provideBuzzBreakTaskExecutorProvider, providesAdPreferencesManagerProvider, provideEventManagerProvider, provideGlobalAdManagerProvider));
    this.provideInterstitialAdManagerProvider = DoubleCheck.provider(BaseModule_ProvideInterstitialAdManagerFactory.create(baseModuleParam, provideBuzzBreakTaskExecutorProvider, providesAdPreferencesManagerProvider, provideEventManagerProvider, provideGlobalAdManagerProvider));
    // Rewarded video and app open managers take the Context as well, unlike the banner and
    // interstitial managers.
    this.provideRewardedVideoAdManagerProvider = DoubleCheck.provider(BaseModule_ProvideRewardedVideoAdManagerFactory.create(baseModuleParam, provideContextProvider, provideBuzzBreakTaskExecutorProvider, providesAdPreferencesManagerProvider, provideEventManagerProvider, provideGlobalAdManagerProvider));
    this.provideAppOpenAdManagerProvider = DoubleCheck.provider(BaseModule_ProvideAppOpenAdManagerFactory.create(baseModuleParam, provideContextProvider, provideBuzzBreakTaskExecutorProvider, providesAdPreferencesManagerProvider, provideEventManagerProvider, provideGlobalAdManagerProvider));
  }

  /**
   * Each accessor below returns the component-wide single instance held by its DoubleCheck
   * provider, creating it on the first call.
   */
  @Override
  public AdPreferencesManager adPreferencesManager() {
    return providesAdPreferencesManagerProvider.get();
  }

  @Override
  public BasePreferencesManager basePreferencesManager() {
    return providesBasePreferencesManagerProvider.get();
  }

  @Override
  public OfferWallPreferencesManager offerWallPreferencesManager() {
    return providesOfferWallPreferencesManagerProvider.get();
  }

  @Override
  public SessionManager sessionManager() {
    return providesSessionManagerProvider.get();
  }

  @Override
  public BaseManager baseManager() {
    return providesBaseManagerProvider.get();
  }

  @Override
  public InterstitialAdManager interstitialAdManager() {
    return provideInterstitialAdManagerProvider.get();
  }

  @Override
  public OfferWallManager offerWallManager() {
    return provideOfferWallManagerProvider.get();
  }

  @Override
  public RewardedVideoAdManager rewardedVideoAdManager() {
    return provideRewardedVideoAdManagerProvider.get();
  }

  @Override
  public AppOpenAdManager appOpenAdManager() {
    return provideAppOpenAdManagerProvider.get();
  }

  @Override
  public BannerAdManager bannerAdManager() {
    return provideBannerAdManagerProvider.get();
  }

  /**
   * Each inject overload delegates to a private method that sets that target's fields one by one
   * from the providers.
   */
  @Override
  public void inject(BaseApplication app) {
    injectBaseApplication(app);
  }

  @Override
  public void inject(BaseManager baseManager) {
  }

  @Override
  public void inject(LoginManager loginManager) {
    injectLoginManager(loginManager);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(BaseLauncherActivity baseLauncherActivity) {
    injectBaseLauncherActivity(baseLauncherActivity);
  }

  @Override
  public void inject(BottomShareDialogFragment bottomShareDialogFragment) {
    injectBottomShareDialogFragment(bottomShareDialogFragment);
  }

  @Override
  public void inject(DebugWebEditorDialogFragment debugWebEditorDialogFragment) {
    injectDebugWebEditorDialogFragment(debugWebEditorDialogFragment);
  }

  @Override
  public void inject(ServerEditorDialogFragment serverEditorDialogFragment) {
    injectServerEditorDialogFragment(serverEditorDialogFragment);
  }

  @Override
  public void inject(UserSettingsFragment userSettingsFragment) {
    injectUserSettingsFragment(userSettingsFragment);
  }

  @Override
  public void inject(WebEditorDialogFragment webEditorDialogFragment) {
    injectWebEditorDialogFragment(webEditorDialogFragment);
  }

  @Override
  public void inject(WheelWebViewFragment wheelWebViewFragment) {
    injectWheelWebViewFragment(wheelWebViewFragment);
  }

  /**
   * Sets the application's base manager, common manager, global ad manager and offer wall manager;
   * going through baseManager() and offerWallManager() gives the same instances as reading the
   * providers directly.
   */
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplication_MembersInjector.injectBaseManager(instance, baseManager());
    // Reads CommonComponent directly instead of the CommonManagerProvider;
    // checkNotNullFromComponent throws NullPointerException if CommonComponent returns null.
    BaseApplication_MembersInjector.injectCommonManager(instance, Preconditions.checkNotNullFromComponent(commonComponent.commonManager()));
    BaseApplication_MembersInjector.injectGlobalAdManager(instance, provideGlobalAdManagerProvider.get());
    BaseApplication_MembersInjector.injectOfferWallManager(instance, offerWallManager());
    return instance;
  }

  /**
   * Gives the login manager auth, executor, common and event managers from CommonComponent plus
   * the shared offer wall manager; the first call may create the offer wall manager and its
   * preferences.
   */
  private LoginManager injectLoginManager(LoginManager instance) {
    LoginManager_MembersInjector.injectAuthManager(instance, provideAuthManagerProvider.get());
    LoginManager_MembersInjector.injectBuzzBreakTaskExecutor(instance, provideBuzzBreakTaskExecutorProvider.get());
    LoginManager_MembersInjector.injectCommonManager(instance, provideCommonManagerProvider.get());
    // Common preferences have no provider field here, so they are fetched from CommonComponent on
    // each injection.
    LoginManager_MembersInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(commonComponent.commonPreferencesManager()));
    LoginManager_MembersInjector.injectEventManager(instance, provideEventManagerProvider.get());
    LoginManager_MembersInjector.injectOfferWallManager(instance, provideOfferWallManagerProvider.get());
    return instance;
  }

  /**
   * Only the offer wall manager is set; the first activity injected may be the one that triggers
   * its creation.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectOfferWallManager(instance, provideOfferWallManagerProvider.get());
    return instance;
  }

  /**
   * Sets the same offer wall field through BaseActivity's injector, then the launcher's own
   * fields.
   */
  private BaseLauncherActivity injectBaseLauncherActivity(BaseLauncherActivity instance) {
    BaseActivity_MembersInjector.injectOfferWallManager(instance, provideOfferWallManagerProvider.get());
    // API manager, common preferences and, later, the BuzzBreak value come straight from
    // CommonComponent and must be non-null or injection stops with an exception partway through.
    BaseLauncherActivity_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(commonComponent.apiManager()));
    BaseLauncherActivity_MembersInjector.injectAuthManager(instance, provideAuthManagerProvider.get());
    BaseLauncherActivity_MembersInjector.injectBuzzBreakTaskExecutor(instance, provideBuzzBreakTaskExecutorProvider.get());
    BaseLauncherActivity_MembersInjector.injectBasePreferencesManager(instance, providesBasePreferencesManagerProvider
        .get());
    BaseLauncherActivity_MembersInjector.injectCommonPreferencesManager(instance, Preconditions.checkNotNullFromComponent(commonComponent.commonPreferencesManager()));
    BaseLauncherActivity_MembersInjector.injectGlobalAdManager(instance, provideGlobalAdManagerProvider.get());
    return instance;
  }

  /**
   * Only common preferences are injected, read from CommonComponent.
   */
  private BottomShareDialogFragment injectBottomShareDialogFragment(BottomShareDialogFragment instance) {
    BottomShareDialogFragment_MembersInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(commonComponent.commonPreferencesManager()));
    return instance;
  }

  /**
   * Unlike most fragments here, this one receives the base preferences manager from this component
   * rather than common preferences.
   */
  private DebugWebEditorDialogFragment injectDebugWebEditorDialogFragment(DebugWebEditorDialogFragment instance) {
    DebugWebEditorDialogFragment_MembersInjector.injectPreferencesManager(instance, providesBasePreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Only the API manager from CommonComponent is set.
   */
  private ServerEditorDialogFragment injectServerEditorDialogFragment(ServerEditorDialogFragment instance) {
    ServerEditorDialogFragment_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(commonComponent.apiManager()));
    return instance;
  }

  /**
   * Sets API access, auth and executor alongside all four preference managers (common, base, ad,
   * offer wall), so the first call may create the Context and three preference singletons.
   */
  private UserSettingsFragment injectUserSettingsFragment(UserSettingsFragment instance) {
    UserSettingsFragment_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(commonComponent.apiManager()));
    UserSettingsFragment_MembersInjector.injectAuthManager(instance, provideAuthManagerProvider.get());
    UserSettingsFragment_MembersInjector.injectBuzzBreakTaskExecutor(instance, provideBuzzBreakTaskExecutorProvider.get());
    UserSettingsFragment_MembersInjector.injectCommonPreferencesManager(instance, Preconditions.checkNotNullFromComponent(commonComponent.commonPreferencesManager()));
    UserSettingsFragment_MembersInjector.injectBasePreferencesManager(instance, providesBasePreferencesManagerProvider
        .get());
    UserSettingsFragment_MembersInjector.injectAdPreferencesManager(instance, providesAdPreferencesManagerProvider.get());
    UserSettingsFragment_MembersInjector.injectOfferWallPreferencesManager(instance, providesOfferWallPreferencesManagerProvider
        .get());
    return instance;
  }

  /**
   * Only the API manager from CommonComponent is set.
   */
  private WebEditorDialogFragment injectWebEditorDialogFragment(WebEditorDialogFragment instance) {
    WebEditorDialogFragment_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(commonComponent.apiManager()));
    return instance;
  }

  /**
   * Injects the widest set in this component: API, auth, executor, three preference managers,
   * events and the banner, interstitial, offer wall and rewarded video managers.
   */
  private WheelWebViewFragment injectWheelWebViewFragment(WheelWebViewFragment instance) {
    WheelWebViewFragment_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(commonComponent.apiManager()));
    WheelWebViewFragment_MembersInjector.injectAuthManager(instance, provideAuthManagerProvider.get());
    // The BuzzBreak value is fetched from CommonComponent and null-checked on each injection.
    WheelWebViewFragment_MembersInjector.injectBuzzBreak(instance, Preconditions.checkNotNullFromComponent(commonComponent.buzzBreak()));
    WheelWebViewFragment_MembersInjector.injectBuzzBreakTaskExecutor(instance, provideBuzzBreakTaskExecutorProvider.get());
    WheelWebViewFragment_MembersInjector.injectAdPreferencesManager(instance, providesAdPreferencesManagerProvider.get());
    WheelWebViewFragment_MembersInjector.injectCommonPreferencesManager(instance, Preconditions.checkNotNullFromComponent(commonComponent.commonPreferencesManager()));
    WheelWebViewFragment_MembersInjector.injectBasePreferencesManager(instance, providesBasePreferencesManagerProvider
        .get());
    WheelWebViewFragment_MembersInjector.injectEventManager(instance, provideEventManagerProvider.get());
    WheelWebViewFragment_MembersInjector.injectBannerAdManager(instance, provideBannerAdManagerProvider.get());
    WheelWebViewFragment_MembersInjector.injectInterstitialAdManager(instance, provideInterstitialAdManagerProvider.get());
    // offerWallManager() reads the same memoized provider as the other inject methods, so this
    // fragment shares the instance with the application and activities.
    WheelWebViewFragment_MembersInjector.injectOfferWallManager(instance, offerWallManager());
    WheelWebViewFragment_MembersInjector.injectRewardedVideoAdManager(instance, provideRewardedVideoAdManagerProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; setters reject null immediately, and build() rejects any
   * that were never set.
   */
  public static final class Builder {
    private BaseModule baseModule;

    private CommonComponent commonComponent;

    private Builder() {
    }

    /**
     * Calling this twice keeps only the last module.
     */
    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    /**
     * Calling this twice keeps only the last component.
     */
    public Builder commonComponent(CommonComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if a setter
     * was skipped, so a half-configured component is never created.
     */
    public BaseComponent build() {
      Preconditions.checkBuilderRequirement(baseModule, BaseModule.class);
      Preconditions.checkBuilderRequirement(commonComponent, CommonComponent.class);
      // Each build() call makes a new component with its own set of DoubleCheck singletons.
      return new DaggerBaseComponent(baseModule, commonComponent);
    }
  }

  /**
   * Adapts CommonComponent.commonManager() to a Provider so BaseModule factories can take it like
   * any other dependency.
   */
  private static final class CommonManagerProvider implements Provider<CommonManager> {
    private final CommonComponent commonComponent;

    CommonManagerProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    /**
     * Calls CommonComponent on every get() and throws NullPointerException on a null result; no
     * caching happens here.
     */
    @Override
    public CommonManager get() {
      return Preconditions.checkNotNullFromComponent(commonComponent.commonManager());
    }
  }

  /**
   * Same forwarding pattern for the auth manager: a fresh CommonComponent call and null check on
   * each get().
   */
  private static final class AuthManagerProvider implements Provider<AuthManager> {
    private final CommonComponent commonComponent;

    AuthManagerProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public AuthManager get() {
      return Preconditions.checkNotNullFromComponent(commonComponent.authManager());
    }
  }

  /**
   * Same forwarding pattern for the task executor; shared by the offer wall and ad manager
   * factories and several inject methods.
   */
  private static final class BuzzBreakTaskExecutorProvider implements Provider<BuzzBreakTaskExecutor> {
    private final CommonComponent commonComponent;

    BuzzBreakTaskExecutorProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public BuzzBreakTaskExecutor get() {
      return Preconditions.checkNotNullFromComponent(commonComponent.buzzBreakTaskExecutor());
    }
  }

  /**
   * Same forwarding pattern for the event manager, which feeds the offer wall, base and all ad
   * manager factories.
   */
  private static final class EventManagerProvider implements Provider<EventManager> {
    private final CommonComponent commonComponent;

    EventManagerProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public EventManager get() {
      return Preconditions.checkNotNullFromComponent(commonComponent.eventManager());
    }
  }
}
