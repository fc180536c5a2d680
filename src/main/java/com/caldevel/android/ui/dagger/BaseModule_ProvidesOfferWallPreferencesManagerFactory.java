/*
 * Supplies OfferWallPreferencesManager to the Dagger graph the same way the ad and base preference
 * factories do. get reads one Context from its provider and passes it through the static
 * providesOfferWallPreferencesManager to BaseModule, which must not return null.
 */
package com.caldevel.android.ui.dagger;

import android.content.Context;

import com.caldevel.android.offerwall.data.OfferWallPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new OfferWallPreferencesManager from the Context provider on every get().
 */
public final class BaseModule_ProvidesOfferWallPreferencesManagerFactory implements Factory<OfferWallPreferencesManager> {
  private final BaseModule module;

  /**
   * The only dependency the module method needs.
   */
  private final Provider<Context> contextProvider;

  public BaseModule_ProvidesOfferWallPreferencesManagerFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OfferWallPreferencesManager get() {
    // One provider call per get().
    return providesOfferWallPreferencesManager(module, contextProvider.get());
  }

  public static BaseModule_ProvidesOfferWallPreferencesManagerFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    // Creation stores the arguments only.
    return new BaseModule_ProvidesOfferWallPreferencesManagerFactory(module, contextProvider);
  }

  public static OfferWallPreferencesManager providesOfferWallPreferencesManager(BaseModule instance,
      Context context) {
    // A null result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesOfferWallPreferencesManager(context));
  }
}
