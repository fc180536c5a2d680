/*
 * Sets BaseActivity's offerWallManager from a provider; injectMembers asks the provider for a
 * value on every call, and subclass injectors reuse the static setter to fill this inherited
 * field.
 */
package com.caldevel.android.ui.base;

import com.caldevel.android.offerwall.OfferWallManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<OfferWallManager> offerWallManagerProvider;

  public BaseActivity_MembersInjector(Provider<OfferWallManager> offerWallManagerProvider) {
    this.offerWallManagerProvider = offerWallManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<OfferWallManager> offerWallManagerProvider) {
    return new BaseActivity_MembersInjector(offerWallManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectOfferWallManager(instance, offerWallManagerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares BaseActivity's
   * package.
   */
  public static void injectOfferWallManager(BaseActivity instance, OfferWallManager offerWallManager) {
    instance.offerWallManager = offerWallManager;
  }
}
