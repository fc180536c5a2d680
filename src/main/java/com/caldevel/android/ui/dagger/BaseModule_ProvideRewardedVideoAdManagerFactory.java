/*
 * Supplies RewardedVideoAdManager to the Dagger graph. It keeps BaseModule plus the Context, task
 * executor, ad preferences, event manager and global ad manager providers. get reads all five and
 * passes them, through the static provideRewardedVideoAdManager, to the module method of the same
 * name. A null result throws.
 */
package com.caldevel.android.ui.dagger;

import android.content.Context;

import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.ad.rewarded_video.RewardedVideoAdManager;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks every provider again and builds a new RewardedVideoAdManager on every get().
 */
public final class BaseModule_ProvideRewardedVideoAdManagerFactory implements Factory<RewardedVideoAdManager> {
  /**
   * The module that builds the manager from the five values.
   */
  private final BaseModule module;

  /**
   * Supplies the Context, which is the first argument to the module method.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BuzzBreakTaskExecutor> taskExecutorProvider;

  private final Provider<AdPreferencesManager> adPreferencesManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<GlobalAdManager> globalAdManagerProvider;

  /**
   * Providers must be passed in the order the module method takes them.
   */
  public BaseModule_ProvideRewardedVideoAdManagerFactory(BaseModule module,
      Provider<Context> contextProvider,
      Provider<BuzzBreakTaskExecutor> taskExecutorProvider,
      Provider<AdPreferencesManager> adPreferencesManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<GlobalAdManager> globalAdManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.adPreferencesManagerProvider = adPreferencesManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.globalAdManagerProvider = globalAdManagerProvider;
  }

  @Override
  public RewardedVideoAdManager get() {
    // All five providers are called on every get(), in parameter order.
    return provideRewardedVideoAdManager(module, contextProvider.get(), taskExecutorProvider.get(), adPreferencesManagerProvider.get(), eventManagerProvider.get(), globalAdManagerProvider.get());
  }

  public static BaseModule_ProvideRewardedVideoAdManagerFactory create(BaseModule module,
      Provider<Context> contextProvider,
      Provider<BuzzBreakTaskExecutor> taskExecutorProvider,
      Provider<AdPreferencesManager> adPreferencesManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<GlobalAdManager> globalAdManagerProvider) {
    // Calls no provider; that waits for get().
    return new BaseModule_ProvideRewardedVideoAdManagerFactory(module, contextProvider, taskExecutorProvider, adPreferencesManagerProvider, eventManagerProvider, globalAdManagerProvider);
  }

  /**
   * Static entry point for callers that already hold the five values; it adds only the null check.
   */
  public static RewardedVideoAdManager provideRewardedVideoAdManager(BaseModule instance,
      Context context,
      BuzzBreakTaskExecutor taskExecutor,
      AdPreferencesManager adPreferencesManager,
      EventManager eventManager,
      GlobalAdManager globalAdManager) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRewardedVideoAdManager(context, taskExecutor, adPreferencesManager, eventManager, globalAdManager));
  }
}
