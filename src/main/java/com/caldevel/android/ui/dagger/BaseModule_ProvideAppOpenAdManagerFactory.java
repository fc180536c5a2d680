/*
 * Supplies AppOpenAdManager to the Dagger graph by passing five dependencies into
 * BaseModule.provideAppOpenAdManager. The constructor or create stores the module and the
 * providers. Each get pulls one value from every provider and hands them to the static provide
 * method, which rejects a null result. That static method can also be called directly with
 * arguments the caller already has.
 */
package com.caldevel.android.ui.dagger;

import android.content.Context;

import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.ad.app_open.AppOpenAdManager;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks every provider again and builds a new AppOpenAdManager on every get().
 */
public final class BaseModule_ProvideAppOpenAdManagerFactory implements Factory<AppOpenAdManager> {
  /**
   * The module whose provideAppOpenAdManager method makes the actual object; the same module is
   * used for every get().
   */
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BuzzBreakTaskExecutor> taskExecutorProvider;

  private final Provider<AdPreferencesManager> adPreferencesManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<GlobalAdManager> globalAdManagerProvider;

  public BaseModule_ProvideAppOpenAdManagerFactory(BaseModule module,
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
  public AppOpenAdManager get() {
    // Providers are read in argument order: context, task executor, ad preferences, events, global
    // ad manager. Whether each returns a shared object or a fresh one is up to that provider.
    return provideAppOpenAdManager(module, contextProvider.get(), taskExecutorProvider.get(), adPreferencesManagerProvider.get(), eventManagerProvider.get(), globalAdManagerProvider.get());
  }

  public static BaseModule_ProvideAppOpenAdManagerFactory create(BaseModule module,
      Provider<Context> contextProvider,
      Provider<BuzzBreakTaskExecutor> taskExecutorProvider,
      Provider<AdPreferencesManager> adPreferencesManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<GlobalAdManager> globalAdManagerProvider) {
    // Does the same as the constructor; nothing is resolved until get() is called.
    return new BaseModule_ProvideAppOpenAdManagerFactory(module, contextProvider, taskExecutorProvider, adPreferencesManagerProvider, eventManagerProvider, globalAdManagerProvider);
  }

  public static AppOpenAdManager provideAppOpenAdManager(BaseModule instance,
      Context context,
      BuzzBreakTaskExecutor taskExecutor,
      AdPreferencesManager adPreferencesManager,
      EventManager eventManager,
      GlobalAdManager globalAdManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppOpenAdManager(context, taskExecutor, adPreferencesManager, eventManager, globalAdManager));
  }
}
