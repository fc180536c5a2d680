/*
 * Injects the ApiManager field of ServerEditorDialogFragment: injectMembers takes one value from
 * the provider and assigns it directly to the non-private field.
 */
package com.caldevel.android.ui.settings;

import com.caldevel.android.data.ApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerEditorDialogFragment_MembersInjector implements MembersInjector<ServerEditorDialogFragment> {
  private final Provider<ApiManager> apiManagerProvider;

  public ServerEditorDialogFragment_MembersInjector(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  public static MembersInjector<ServerEditorDialogFragment> create(Provider<ApiManager> apiManagerProvider) {
    return new ServerEditorDialogFragment_MembersInjector(apiManagerProvider);
  }

  @Override
  public void injectMembers(ServerEditorDialogFragment instance) {
    // Whatever the provider returns is assigned, null included.
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static void injectApiManager(ServerEditorDialogFragment instance, ApiManager apiManager) {
    // The field is package-visible, which is why this class sits in the same package.
    instance.apiManager = apiManager;
  }
}
