/*
 * Names the shared objects every consumer of the component receives: the managers for API
 * settings, login, common preferences and events, the BuzzBreak client, and the executor that runs
 * its tasks.
 */
package com.caldevel.android.dagger;

import com.caldevel.android.CommonManager;
import com.caldevel.android.api.BuzzBreak;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;

/**
 * The process-wide services that BaseComponent depends on.
 */
public interface CommonComponent {

  CommonManager commonManager();

  AuthManager authManager();

  BuzzBreakTaskExecutor buzzBreakTaskExecutor();

  EventManager eventManager();

  ApiManager apiManager();

  CommonPreferencesManager commonPreferencesManager();

  BuzzBreak buzzBreak();
}
