/*
 * Factory that builds BaseManager through BaseModule from five provided dependencies. Each get
 * call resolves every Provider anew and passes the results to the module's providesBaseManager. A
 * null return from the module is turned into a NullPointerException by checkNotNullFromProvides.
 */
package com.caldevel.android.ui.dagger;

import com.caldevel.android.CommonManager;
import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.ui.BaseManager;
import com.caldevel.android.ui.data.BasePreferencesManager;
import com.caldevel.android.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance, so each get returns a new BaseManager.
 */
public final class BaseModule_ProvidesBaseManagerFactory implements Factory<BaseManager> {
  /**
   * The module instance whose providesBaseManager is invoked; that method reads no module fields.
   */
  private final BaseModule module;

  private final Provider<BasePreferencesManager> basePreferencesManagerProvider;

  private final Provider<CommonManager> commonManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<GlobalAdManager> globalAdManagerProvider;

  /**
   * Resolved separately from any SessionManager another consumer gets, as the binding is unscoped.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  public BaseModule_ProvidesBaseManagerFactory(BaseModule module,
      Provider<BasePreferencesManager> basePreferencesManagerProvider,
      Provider<CommonManager> commonManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<GlobalAdManager> globalAdManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    this.commonManagerProvider = commonManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.globalAdManagerProvider = globalAdManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public BaseManager get() {
    // Dependencies are fetched in constructor-argument order; any one that fails to provide aborts
    // the whole call before the module runs.
    return providesBaseManager(module, basePreferencesManagerProvider.get(), commonManagerProvider.get(), eventManagerProvider.get(), globalAdManagerProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Static creator with the same arguments as the constructor.
   */
  public static BaseModule_ProvidesBaseManagerFactory create(BaseModule module,
      Provider<BasePreferencesManager> basePreferencesManagerProvider,
      Provider<CommonManager> commonManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<GlobalAdManager> globalAdManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new BaseModule_ProvidesBaseManagerFactory(module, basePreferencesManagerProvider, commonManagerProvider, eventManagerProvider, globalAdManagerProvider, sessionManagerProvider);
  }

  /**
   * Static entry point taking resolved values rather than providers, for callers that already hold
   * them.
   */
  public static BaseManager providesBaseManager(BaseModule instance,
      BasePreferencesManager basePreferencesManager, CommonManager commonManager,
      EventManager eventManager, GlobalAdManager globalAdManager, SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesBaseManager(basePreferencesManager, commonManager, eventManager, globalAdManager, sessionManager));
  }
}
