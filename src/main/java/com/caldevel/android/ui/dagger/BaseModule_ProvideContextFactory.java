/*
 * Exposes BaseModule's Context to the Dagger graph; get and the static provideContext both
 * delegate to the module and check the result for null.
 */
package com.caldevel.android.ui.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the context the module was built with on every get().
 */
public final class BaseModule_ProvideContextFactory implements Factory<Context> {
  private final BaseModule module;

  public BaseModule_ProvideContextFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The factory keeps no state besides the module, so every call asks the module again.
    return provideContext(module);
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static BaseModule_ProvideContextFactory create(BaseModule module) {
    return new BaseModule_ProvideContextFactory(module);
  }

  public static Context provideContext(BaseModule instance) {
    // A null return from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
