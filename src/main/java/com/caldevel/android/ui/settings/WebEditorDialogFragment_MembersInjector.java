/*
 * Sets a WebEditorDialogFragment's apiManager field through a Provider: create wraps the provider,
 * and each injectMembers call asks it for an ApiManager and hands that to the static
 * injectApiManager. Code that already holds an ApiManager can call injectApiManager directly
 * instead.
 */
package com.caldevel.android.ui.settings;

import com.caldevel.android.data.ApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebEditorDialogFragment_MembersInjector implements MembersInjector<WebEditorDialogFragment> {
  private final Provider<ApiManager> apiManagerProvider;

  public WebEditorDialogFragment_MembersInjector(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  public static MembersInjector<WebEditorDialogFragment> create(Provider<ApiManager> apiManagerProvider) {
    return new WebEditorDialogFragment_MembersInjector(apiManagerProvider);
  }

  @Override
  public void injectMembers(WebEditorDialogFragment instance) {
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static void injectApiManager(WebEditorDialogFragment instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
