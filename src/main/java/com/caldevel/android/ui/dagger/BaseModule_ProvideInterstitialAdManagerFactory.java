/*
 * Supplies InterstitialAdManager to the Dagger graph from BaseModule.provideInterstitialAdManager.
 * The constructor or create keeps the module and four providers. get reads the task executor, ad
 * preferences, event manager and global ad manager in that order and passes them to the static
 * method, which throws rather than return null. The dependency list matches the banner factory's.
 */
package com.caldevel.android.ui.dagger;

import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.ad.interstitial.InterstitialAdManager;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks every provider again and builds a new InterstitialAdManager on every get().
 */
public final class BaseModule_ProvideInterstitialAdManagerFactory implements Factory<InterstitialAdManager> {
  /**
   * The module that makes the manager; the factory never builds it itself.
   */
  private final BaseModule module;

  private final Provider<BuzzBreakTaskExecutor> taskExecutorProvider;

  private final Provider<AdPreferencesManager> adPreferencesManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<GlobalAdManager> globalAdManagerProvider;

  public BaseModule_ProvideInterstitialAdManagerFactory(BaseModule module,
      Provider<BuzzBreakTaskExecutor> taskExecutorProvider,
      Provider<AdPreferencesManager> adPreferencesManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<GlobalAdManager> globalAdManagerProvider) {
    this.module = module;
    this.taskExecutorProvider = taskExecutorProvider;
    this.adPreferencesManagerProvider = adPreferencesManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.globalAdManagerProvider = globalAdManagerProvider;
  }

  @Override
  public InterstitialAdManager get() {
    // Provider order here must match the parameter order of provideInterstitialAdManager.
    return provideInterstitialAdManager(module, taskExecutorProvider.get(), adPreferencesManagerProvider.get(), eventManagerProvider.get(), globalAdManagerProvider.get());
  }

  public static BaseModule_ProvideInterstitialAdManagerFactory create(BaseModule module,
      Provider<BuzzBreakTaskExecutor> taskExecutorProvider,
      Provider<AdPreferencesManager> adPreferencesManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<GlobalAdManager> globalAdManagerProvider) {
    // Stores the arguments only; providers are resolved when get() runs.
    return new BaseModule_ProvideInterstitialAdManagerFactory(module, taskExecutorProvider, adPreferencesManagerProvider, eventManagerProvider, globalAdManagerProvider);
  }

  /**
   * Can be called with values already at hand, without going through the providers.
   */
  public static InterstitialAdManager provideInterstitialAdManager(BaseModule instance,
      BuzzBreakTaskExecutor taskExecutor,
      AdPreferencesManager adPreferencesManager,
      EventManager eventManager,
      GlobalAdManager globalAdManager) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInterstitialAdManager(taskExecutor, adPreferencesManager, eventManager, globalAdManager));
  }
}
