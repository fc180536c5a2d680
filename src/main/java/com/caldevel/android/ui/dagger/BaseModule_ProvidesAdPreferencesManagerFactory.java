/*
 * Supplies AdPreferencesManager to the Dagger graph: get takes a Context from its provider and
 * hands it, through the static method, to BaseModule.providesAdPreferencesManager, with a null
 * check on the result.
 */
package com.caldevel.android.ui.dagger;

import android.content.Context;

import com.caldevel.android.ad.data.AdPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new AdPreferencesManager from the Context provider on every get().
 */
public final class BaseModule_ProvidesAdPreferencesManagerFactory implements Factory<AdPreferencesManager> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvidesAdPreferencesManagerFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdPreferencesManager get() {
    // The Context provider is called once per get().
    return providesAdPreferencesManager(module, contextProvider.get());
  }

  public static BaseModule_ProvidesAdPreferencesManagerFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    // Stores the two arguments without calling the provider.
    return new BaseModule_ProvidesAdPreferencesManagerFactory(module, contextProvider);
  }

  public static AdPreferencesManager providesAdPreferencesManager(BaseModule instance,
      Context context) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesAdPreferencesManager(context));
  }
}
