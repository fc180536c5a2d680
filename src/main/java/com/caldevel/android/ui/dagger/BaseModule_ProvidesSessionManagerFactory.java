/*
 * Factory that builds SessionManager through BaseModule from one provided CommonManager. Each get
 * resolves the provider and calls the module's providesSessionManager, and a null result raises a
 * NullPointerException.
 */
package com.caldevel.android.ui.dagger;

import com.caldevel.android.CommonManager;
import com.caldevel.android.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance, so each get returns a new SessionManager.
 */
public final class BaseModule_ProvidesSessionManagerFactory implements Factory<SessionManager> {
  private final BaseModule module;

  private final Provider<CommonManager> commonManagerProvider;

  public BaseModule_ProvidesSessionManagerFactory(BaseModule module,
      Provider<CommonManager> commonManagerProvider) {
    this.module = module;
    this.commonManagerProvider = commonManagerProvider;
  }

  @Override
  public SessionManager get() {
    return providesSessionManager(module, commonManagerProvider.get());
  }

  public static BaseModule_ProvidesSessionManagerFactory create(BaseModule module,
      Provider<CommonManager> commonManagerProvider) {
    return new BaseModule_ProvidesSessionManagerFactory(module, commonManagerProvider);
  }

  /**
   * Static form that takes an already resolved CommonManager; the null check still applies.
   */
  public static SessionManager providesSessionManager(BaseModule instance,
      CommonManager commonManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSessionManager(commonManager));
  }
}
