/*
 * Fills all seven injected fields of BaseLauncherActivity: the inherited offerWallManager through
 * BaseActivity_MembersInjector's static setter, then this class's own six through its own static
 * setters. Each injectMembers call asks every provider for a value once, in declaration order, so
 * a single call covers both the base and the subclass fields.
 */
package com.caldevel.android.ui.base;

import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.ui.data.BasePreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLauncherActivity_MembersInjector implements MembersInjector<BaseLauncherActivity> {
  /**
   * Provider for the inherited field; it comes first in the constructor and in create, matching
   * the order injectMembers uses.
   */
  private final Provider<OfferWallManager> offerWallManagerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BuzzBreakTaskExecutor> buzzBreakTaskExecutorProvider;

  private final Provider<BasePreferencesManager> basePreferencesManagerProvider;

  private final Provider<CommonPreferencesManager> commonPreferencesManagerProvider;

  private final Provider<GlobalAdManager> globalAdManagerProvider;

  /**
   * All seven provider types differ, so passing them in the wrong order fails to compile rather
   * than assigning a field wrongly.
   */
  public BaseLauncherActivity_MembersInjector(Provider<OfferWallManager> offerWallManagerProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BuzzBreakTaskExecutor> buzzBreakTaskExecutorProvider,
      Provider<BasePreferencesManager> basePreferencesManagerProvider,
      Provider<CommonPreferencesManager> commonPreferencesManagerProvider,
      Provider<GlobalAdManager> globalAdManagerProvider) {
    this.offerWallManagerProvider = offerWallManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.buzzBreakTaskExecutorProvider = buzzBreakTaskExecutorProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    this.commonPreferencesManagerProvider = commonPreferencesManagerProvider;
    this.globalAdManagerProvider = globalAdManagerProvider;
  }

  public static MembersInjector<BaseLauncherActivity> create(Provider<OfferWallManager> offerWallManagerProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BuzzBreakTaskExecutor> buzzBreakTaskExecutorProvider,
      Provider<BasePreferencesManager> basePreferencesManagerProvider,
      Provider<CommonPreferencesManager> commonPreferencesManagerProvider,
      Provider<GlobalAdManager> globalAdManagerProvider) {
    // Returns a new injector on each call, keeping the providers exactly as given.
    return new BaseLauncherActivity_MembersInjector(offerWallManagerProvider, apiManagerProvider, authManagerProvider, buzzBreakTaskExecutorProvider, basePreferencesManagerProvider, commonPreferencesManagerProvider, globalAdManagerProvider);
  }

  @Override
  public void injectMembers(BaseLauncherActivity instance) {
    // The inherited field is set here through the base injector's static setter, so this one call
    // fills both class levels without running the base injector.
    BaseActivity_MembersInjector.injectOfferWallManager(instance, offerWallManagerProvider.get());
    // If any get() throws, the fields below it keep their previous values.
    injectApiManager(instance, apiManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectBuzzBreakTaskExecutor(instance, buzzBreakTaskExecutorProvider.get());
    injectBasePreferencesManager(instance, basePreferencesManagerProvider.get());
    injectCommonPreferencesManager(instance, commonPreferencesManagerProvider.get());
    injectGlobalAdManager(instance, globalAdManagerProvider.get());
  }

  /**
   * Each static setter writes one protected field directly, relying on this class sharing
   * BaseLauncherActivity's package; any of them can also be called alone to set a single field.
   */
  public static void injectApiManager(BaseLauncherActivity instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectAuthManager(BaseLauncherActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectBuzzBreakTaskExecutor(BaseLauncherActivity instance, BuzzBreakTaskExecutor buzzBreakTaskExecutor) {
    instance.buzzBreakTaskExecutor = buzzBreakTaskExecutor;
  }

  public static void injectBasePreferencesManager(BaseLauncherActivity instance, BasePreferencesManager basePreferencesManager) {
    instance.basePreferencesManager = basePreferencesManager;
  }

  public static void injectCommonPreferencesManager(BaseLauncherActivity instance, CommonPreferencesManager commonPreferencesManager) {
    instance.commonPreferencesManager = commonPreferencesManager;
  }

  public static void injectGlobalAdManager(BaseLauncherActivity instance, GlobalAdManager globalAdManager) {
    instance.globalAdManager = globalAdManager;
  }
}
