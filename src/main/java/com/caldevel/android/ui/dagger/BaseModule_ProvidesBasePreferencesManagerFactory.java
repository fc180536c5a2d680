/*
 * Supplies BasePreferencesManager, the store for UI-layer values such as the debugging web URL, to
 * the Dagger graph. get reads the Context provider and passes the result through the static method
 * to BaseModule.providesBasePreferencesManager.
 */
package com.caldevel.android.ui.dagger;

import android.content.Context;

import com.caldevel.android.ui.data.BasePreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new BasePreferencesManager from the context provider on every get().
 */
public final class BaseModule_ProvidesBasePreferencesManagerFactory implements Factory<BasePreferencesManager> {
  /**
   * The module whose method builds the manager from a Context.
   */
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvidesBasePreferencesManagerFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BasePreferencesManager get() {
    // The Context provider is queried again on every call.
    return providesBasePreferencesManager(module, contextProvider.get());
  }

  public static BaseModule_ProvidesBasePreferencesManagerFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    // Nothing is resolved at creation; get() does the work.
    return new BaseModule_ProvidesBasePreferencesManagerFactory(module, contextProvider);
  }

  public static BasePreferencesManager providesBasePreferencesManager(BaseModule instance,
      Context context) {
    // A null return from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesBasePreferencesManager(context));
  }
}
