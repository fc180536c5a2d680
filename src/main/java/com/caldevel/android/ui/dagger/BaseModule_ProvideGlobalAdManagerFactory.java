/*
 * Exposes BaseModule.provideGlobalAdManager to the Dagger graph; the other ad manager factories
 * also take the GlobalAdManager type as a dependency.
 */
package com.caldevel.android.ui.dagger;

import com.caldevel.android.ad.GlobalAdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new GlobalAdManager on every get(); the module's isDebug goes in.
 */
public final class BaseModule_ProvideGlobalAdManagerFactory implements Factory<GlobalAdManager> {
  private final BaseModule module;

  public BaseModule_ProvideGlobalAdManagerFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public GlobalAdManager get() {
    // Takes no providers; everything comes from the module.
    return provideGlobalAdManager(module);
  }

  public static BaseModule_ProvideGlobalAdManagerFactory create(BaseModule module) {
    return new BaseModule_ProvideGlobalAdManagerFactory(module);
  }

  public static GlobalAdManager provideGlobalAdManager(BaseModule instance) {
    // Throws a NullPointerException instead of returning null if the module yields nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalAdManager());
  }
}
