/*
 * Fills the seven @Inject fields of UserSettingsFragment. The constructor or create keeps one
 * provider per field. injectMembers takes one value from each provider and writes it through the
 * matching static inject method, which assigns the package-visible field directly.
 */
package com.caldevel.android.ui.settings;

import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.offerwall.data.OfferWallPreferencesManager;
import com.caldevel.android.ui.data.BasePreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of fragments; each call asks the providers again.
 */
public final class UserSettingsFragment_MembersInjector implements MembersInjector<UserSettingsFragment> {
  /**
   * Providers follow the field declaration order of UserSettingsFragment.
   */
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * The executor the fragment runs SettingsTask on.
   */
  private final Provider<BuzzBreakTaskExecutor> buzzBreakTaskExecutorProvider;

  private final Provider<CommonPreferencesManager> commonPreferencesManagerProvider;

  private final Provider<BasePreferencesManager> basePreferencesManagerProvider;

  private final Provider<AdPreferencesManager> adPreferencesManagerProvider;

  private final Provider<OfferWallPreferencesManager> offerWallPreferencesManagerProvider;

  /**
   * Argument order is fixed: API, auth, task executor, then the four preference managers; create
   * takes the same order.
   */
  public UserSettingsFragment_MembersInjector(Provider<ApiManager> apiManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BuzzBreakTaskExecutor> buzzBreakTaskExecutorProvider,
      Provider<CommonPreferencesManager> commonPreferencesManagerProvider,
      Provider<BasePreferencesManager> basePreferencesManagerProvider,
      Provider<AdPreferencesManager> adPreferencesManagerProvider,
      Provider<OfferWallPreferencesManager> offerWallPreferencesManagerProvider) {
    // The fields are final, so the providers never change after construction.
    this.apiManagerProvider = apiManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.buzzBreakTaskExecutorProvider = buzzBreakTaskExecutorProvider;
    this.commonPreferencesManagerProvider = commonPreferencesManagerProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    this.adPreferencesManagerProvider = adPreferencesManagerProvider;
    this.offerWallPreferencesManagerProvider = offerWallPreferencesManagerProvider;
  }

  /**
   * Only builds the injector; providers are not called until injectMembers.
   */
  public static MembersInjector<UserSettingsFragment> create(Provider<ApiManager> apiManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BuzzBreakTaskExecutor> buzzBreakTaskExecutorProvider,
      Provider<CommonPreferencesManager> commonPreferencesManagerProvider,
      Provider<BasePreferencesManager> basePreferencesManagerProvider,
      Provider<AdPreferencesManager> adPreferencesManagerProvider,
      Provider<OfferWallPreferencesManager> offerWallPreferencesManagerProvider) {
    return new UserSettingsFragment_MembersInjector(apiManagerProvider, authManagerProvider, buzzBreakTaskExecutorProvider, commonPreferencesManagerProvider, basePreferencesManagerProvider, adPreferencesManagerProvider, offerWallPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(UserSettingsFragment instance) {
    // Fields are set in declaration order; if one provider throws, the fields after it stay unset.
    injectApiManager(instance, apiManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectBuzzBreakTaskExecutor(instance, buzzBreakTaskExecutorProvider.get());
    injectCommonPreferencesManager(instance, commonPreferencesManagerProvider.get());
    injectBasePreferencesManager(instance, basePreferencesManagerProvider.get());
    injectAdPreferencesManager(instance, adPreferencesManagerProvider.get());
    injectOfferWallPreferencesManager(instance, offerWallPreferencesManagerProvider.get());
  }

  /**
   * Each static setter assigns without a null check and can be used on its own to set one field.
   */
  public static void injectApiManager(UserSettingsFragment instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  /**
   * Used by the logout preference.
   */
  public static void injectAuthManager(UserSettingsFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectBuzzBreakTaskExecutor(UserSettingsFragment instance, BuzzBreakTaskExecutor buzzBreakTaskExecutor) {
    instance.buzzBreakTaskExecutor = buzzBreakTaskExecutor;
  }

  /**
   * Receives the country code after a successful server update.
   */
  public static void injectCommonPreferencesManager(UserSettingsFragment instance, CommonPreferencesManager commonPreferencesManager) {
    instance.commonPreferencesManager = commonPreferencesManager;
  }

  /**
   * Gives the fragment the same BasePreferencesManager type that the debug web editor injector
   * uses.
   */
  public static void injectBasePreferencesManager(UserSettingsFragment instance, BasePreferencesManager basePreferencesManager) {
    instance.basePreferencesManager = basePreferencesManager;
  }

  public static void injectAdPreferencesManager(UserSettingsFragment instance, AdPreferencesManager adPreferencesManager) {
    instance.adPreferencesManager = adPreferencesManager;
  }

  /**
   * The last field written by injectMembers.
   */
  public static void injectOfferWallPreferencesManager(UserSettingsFragment instance, OfferWallPreferencesManager offerWallPreferencesManager) {
    instance.offerWallPreferencesManager = offerWallPreferencesManager;
  }
}
