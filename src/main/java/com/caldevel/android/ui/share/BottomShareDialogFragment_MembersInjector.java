/*
 * Gives a BottomShareDialogFragment its CommonPreferencesManager through a Provider. The injector
 * keeps only the provider and asks it again on every injectMembers call. Whether that yields a
 * shared manager or a new one depends on how the provider is bound.
 */
package com.caldevel.android.ui.share;

import com.caldevel.android.data.CommonPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomShareDialogFragment_MembersInjector implements MembersInjector<BottomShareDialogFragment> {
  private final Provider<CommonPreferencesManager> preferencesManagerProvider;

  public BottomShareDialogFragment_MembersInjector(Provider<CommonPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<BottomShareDialogFragment> create(Provider<CommonPreferencesManager> preferencesManagerProvider) {
    return new BottomShareDialogFragment_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(BottomShareDialogFragment instance) {
    // This must run before the fragment reads preferencesManager, because nothing else in this
    // class sets that field.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(BottomShareDialogFragment instance, CommonPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
