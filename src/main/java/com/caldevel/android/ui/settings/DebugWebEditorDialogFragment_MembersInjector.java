/*
 * Injects the BasePreferencesManager field of DebugWebEditorDialogFragment. injectMembers pulls
 * one instance from the provider and writes it straight into the field, so the field must not be
 * private.
 */
package com.caldevel.android.ui.settings;

import com.caldevel.android.ui.data.BasePreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugWebEditorDialogFragment_MembersInjector implements MembersInjector<DebugWebEditorDialogFragment> {
  /**
   * Read once per injectMembers call.
   */
  private final Provider<BasePreferencesManager> preferencesManagerProvider;

  public DebugWebEditorDialogFragment_MembersInjector(Provider<BasePreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<DebugWebEditorDialogFragment> create(Provider<BasePreferencesManager> preferencesManagerProvider) {
    return new DebugWebEditorDialogFragment_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(DebugWebEditorDialogFragment instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Static, so a caller can set the field from a value it already has; no null check is made.
   */
  public static void injectPreferencesManager(DebugWebEditorDialogFragment instance, BasePreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
