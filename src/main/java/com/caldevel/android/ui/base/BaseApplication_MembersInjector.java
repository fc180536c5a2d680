/*
 * Fills BaseApplication's four injected fields from their providers. injectMembers calls get() on
 * each provider once per call and writes the results in a fixed order: baseManager, commonManager,
 * globalAdManager, offerWallManager. The public static setters let other code fill the same fields
 * one at a time.
 */
package com.caldevel.android.ui.base;

import com.caldevel.android.CommonManager;
import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.ui.BaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * One provider per injected field; which instance get() returns depends on how each binding is
   * scoped.
   */
  private final Provider<BaseManager> baseManagerProvider;

  private final Provider<CommonManager> commonManagerProvider;

  private final Provider<GlobalAdManager> globalAdManagerProvider;

  private final Provider<OfferWallManager> offerWallManagerProvider;

  public BaseApplication_MembersInjector(Provider<BaseManager> baseManagerProvider,
      Provider<CommonManager> commonManagerProvider,
      Provider<GlobalAdManager> globalAdManagerProvider,
      Provider<OfferWallManager> offerWallManagerProvider) {
    this.baseManagerProvider = baseManagerProvider;
    this.commonManagerProvider = commonManagerProvider;
    this.globalAdManagerProvider = globalAdManagerProvider;
    this.offerWallManagerProvider = offerWallManagerProvider;
  }

  /**
   * Returns a new injector on each call, holding the four providers as given.
   */
  public static MembersInjector<BaseApplication> create(Provider<BaseManager> baseManagerProvider,
      Provider<CommonManager> commonManagerProvider,
      Provider<GlobalAdManager> globalAdManagerProvider,
      Provider<OfferWallManager> offerWallManagerProvider) {
    return new BaseApplication_MembersInjector(baseManagerProvider, commonManagerProvider, globalAdManagerProvider, offerWallManagerProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Provider lookups run in field order, so a provider that throws stops injection and leaves
    // the later fields unset.
    injectBaseManager(instance, baseManagerProvider.get());
    injectCommonManager(instance, commonManagerProvider.get());
    injectGlobalAdManager(instance, globalAdManagerProvider.get());
    injectOfferWallManager(instance, offerWallManagerProvider.get());
  }

  /**
   * Each setter assigns one protected field directly, so it relies on being in BaseApplication's
   * package.
   */
  public static void injectBaseManager(BaseApplication instance, BaseManager baseManager) {
    instance.baseManager = baseManager;
  }

  public static void injectCommonManager(BaseApplication instance, CommonManager commonManager) {
    instance.commonManager = commonManager;
  }

  public static void injectGlobalAdManager(BaseApplication instance, GlobalAdManager globalAdManager) {
    instance.globalAdManager = globalAdManager;
  }

  public static void injectOfferWallManager(BaseApplication instance, OfferWallManager offerWallManager) {
    instance.offerWallManager = offerWallManager;
  }
}
