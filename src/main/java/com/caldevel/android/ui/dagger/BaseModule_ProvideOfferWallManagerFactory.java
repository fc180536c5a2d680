/*
 * Factory that builds OfferWallManager on demand through BaseModule. get resolves each dependency
 * from its Provider at call time and hands the values to the module's provider method. A null
 * result raises a NullPointerException instead of being injected.
 */
package com.caldevel.android.ui.dagger;

import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.offerwall.data.OfferWallPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No instance is cached, so each get builds a new OfferWallManager with freshly provided
 * dependencies.
 */
public final class BaseModule_ProvideOfferWallManagerFactory implements Factory<OfferWallManager> {
  /**
   * Kept because the provider method reads the module's isDebug field.
   */
  private final BaseModule module;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BuzzBreakTaskExecutor> buzzBreakTaskExecutorProvider;

  private final Provider<OfferWallPreferencesManager> preferencesManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  public BaseModule_ProvideOfferWallManagerFactory(BaseModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<BuzzBreakTaskExecutor> buzzBreakTaskExecutorProvider,
      Provider<OfferWallPreferencesManager> preferencesManagerProvider,
      Provider<EventManager> eventManagerProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.buzzBreakTaskExecutorProvider = buzzBreakTaskExecutorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public OfferWallManager get() {
    // Providers are resolved in parameter order: auth, executor, preferences, events.
    return provideOfferWallManager(module, authManagerProvider.get(), buzzBreakTaskExecutorProvider.get(), preferencesManagerProvider.get(), eventManagerProvider.get());
  }

  /**
   * Static creator equal to the constructor; it does no checks of its own.
   */
  public static BaseModule_ProvideOfferWallManagerFactory create(BaseModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<BuzzBreakTaskExecutor> buzzBreakTaskExecutorProvider,
      Provider<OfferWallPreferencesManager> preferencesManagerProvider,
      Provider<EventManager> eventManagerProvider) {
    return new BaseModule_ProvideOfferWallManagerFactory(module, authManagerProvider, buzzBreakTaskExecutorProvider, preferencesManagerProvider, eventManagerProvider);
  }

  /**
   * Static so code holding the values directly can skip the Provider indirection; the null check
   * still applies.
   */
  public static OfferWallManager provideOfferWallManager(BaseModule instance,
      AuthManager authManager, BuzzBreakTaskExecutor taskExecutor,
      OfferWallPreferencesManager preferencesManager, EventManager eventManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfferWallManager(authManager, taskExecutor, preferencesManager, eventManager));
  }
}
