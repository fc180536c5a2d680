/*
 * Declares how code without its own injector reaches the shared BaseComponent, as
 * UserSettingsFragment does in onAttach.
 */
package com.caldevel.android.ui.dagger;

/**
 * Implemented by the Application: screens and managers cast the application context to it to reach
 * the one BaseComponent.
 */
public interface BaseComponentProvider {

    BaseComponent provideBaseComponent();
}
