/*
 * Builds the whole common object graph in one constructor, each service created from ones made
 * before it. The builder refuses to build until both a context and the debug flag have been given.
 */
package com.caldevel.android.dagger;

import android.content.Context;
import com.caldevel.android.CommonManager;
import com.caldevel.android.api.BuzzBreak;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * CommonComponent written by hand in the style of DaggerBaseComponent: every binding is created
 * once, when the component is built, and the same instance is returned on every call.
 * CommonContext.init must run before build().
 */
public final class DaggerCommonComponent implements CommonComponent {
  private final ApiManager apiManager;
  private final AuthManager authManager;
  private final CommonPreferencesManager commonPreferencesManager;
  private final BuzzBreak buzzBreak;
  private final BuzzBreakTaskExecutor buzzBreakTaskExecutor;
  private final EventManager eventManager;
  private final CommonManager commonManager;

  /**
   * Order matters: BuzzBreak needs apiManager and authManager, the executor needs BuzzBreak, and
   * EventManager and CommonManager need the executor. Moving a line above its inputs would pass
   * them null.
   */
  private DaggerCommonComponent(Context context, boolean isDebug) {
    this.apiManager = new ApiManager(context, isDebug);
    // AuthManager opens its MMKV store during this call.
    this.authManager = new AuthManager(context);
    this.commonPreferencesManager = new CommonPreferencesManager(context);
    // Each component gets its own OkHttpClient, so building a second component creates a second
    // client, executor and thread pool.
    this.buzzBreak = new BuzzBreak(context, new OkHttpClient(), apiManager, authManager);
    this.buzzBreakTaskExecutor = new BuzzBreakTaskExecutor(buzzBreak);
    this.eventManager = new EventManager(context, buzzBreakTaskExecutor);
    this.commonManager = new CommonManager(context, apiManager, authManager, buzzBreak, buzzBreakTaskExecutor, commonPreferencesManager, isDebug);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CommonManager commonManager() {
    return commonManager;
  }

  @Override
  public AuthManager authManager() {
    return authManager;
  }

  @Override
  public BuzzBreakTaskExecutor buzzBreakTaskExecutor() {
    return buzzBreakTaskExecutor;
  }

  @Override
  public EventManager eventManager() {
    return eventManager;
  }

  @Override
  public ApiManager apiManager() {
    return apiManager;
  }

  @Override
  public CommonPreferencesManager commonPreferencesManager() {
    return commonPreferencesManager;
  }

  @Override
  public BuzzBreak buzzBreak() {
    return buzzBreak;
  }

  public static final class Builder {
    private Context context;
    /**
     * Boxed so that an unset flag stays null and build() can tell it apart from false.
     */
    private Boolean isDebug;

    private Builder() {
    }

    public Builder context(Context context) {
      // A null context fails here with NullPointerException, not later at build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    public Builder isDebug(boolean isDebug) {
      this.isDebug = isDebug;
      return this;
    }

    public CommonComponent build() {
      // A missing value makes build() throw IllegalStateException naming the type, for example
      // Boolean when isDebug was never called.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(isDebug, Boolean.class);
      return new DaggerCommonComponent(context, isDebug);
    }
  }
}
