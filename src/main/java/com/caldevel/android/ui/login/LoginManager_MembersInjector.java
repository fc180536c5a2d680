/*
 * Fills the six injected fields of LoginManager from Dagger providers. create and the constructor
 * keep one provider per field. injectMembers calls get on each provider and assigns the value
 * through the matching static inject method, in declaration order. LoginManager's constructor
 * reaches this through the base component's inject call, before it registers its listeners.
 */
package com.caldevel.android.ui.login;

import com.caldevel.android.CommonManager;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.offerwall.OfferWallManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginManager_MembersInjector implements MembersInjector<LoginManager> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BuzzBreakTaskExecutor> buzzBreakTaskExecutorProvider;

  private final Provider<CommonManager> commonManagerProvider;

  private final Provider<CommonPreferencesManager> preferencesManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<OfferWallManager> offerWallManagerProvider;

  public LoginManager_MembersInjector(Provider<AuthManager> authManagerProvider,
      Provider<BuzzBreakTaskExecutor> buzzBreakTaskExecutorProvider,
      Provider<CommonManager> commonManagerProvider,
      Provider<CommonPreferencesManager> preferencesManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<OfferWallManager> offerWallManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.buzzBreakTaskExecutorProvider = buzzBreakTaskExecutorProvider;
    this.commonManagerProvider = commonManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.offerWallManagerProvider = offerWallManagerProvider;
  }

  public static MembersInjector<LoginManager> create(Provider<AuthManager> authManagerProvider,
      Provider<BuzzBreakTaskExecutor> buzzBreakTaskExecutorProvider,
      Provider<CommonManager> commonManagerProvider,
      Provider<CommonPreferencesManager> preferencesManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<OfferWallManager> offerWallManagerProvider) {
    return new LoginManager_MembersInjector(authManagerProvider, buzzBreakTaskExecutorProvider, commonManagerProvider, preferencesManagerProvider, eventManagerProvider, offerWallManagerProvider);
  }

  @Override
  public void injectMembers(LoginManager instance) {
    // get is called once per field on each injection, so whether an instance is shared or fresh
    // depends on how that provider is scoped.
    injectAuthManager(instance, authManagerProvider.get());
    injectBuzzBreakTaskExecutor(instance, buzzBreakTaskExecutorProvider.get());
    injectCommonManager(instance, commonManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
    injectOfferWallManager(instance, offerWallManagerProvider.get());
  }

  /**
   * The static inject methods write the package-visible fields directly. That is why they sit in
   * LoginManager's package and why those fields cannot be private.
   */
  public static void injectAuthManager(LoginManager instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectBuzzBreakTaskExecutor(LoginManager instance,
      BuzzBreakTaskExecutor buzzBreakTaskExecutor) {
    instance.buzzBreakTaskExecutor = buzzBreakTaskExecutor;
  }

  public static void injectCommonManager(LoginManager instance, CommonManager commonManager) {
    instance.commonManager = commonManager;
  }

  public static void injectPreferencesManager(LoginManager instance,
      CommonPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectEventManager(LoginManager instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectOfferWallManager(LoginManager instance,
      OfferWallManager offerWallManager) {
    instance.offerWallManager = offerWallManager;
  }
}
