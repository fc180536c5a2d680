/*
 * Launcher activity base that adds six injected managers and a LoginManager to BaseActivity. The
 * inherited onCreate injects and binds views, then this class creates the LoginManager, and
 * login(placement, listener) forwards LoginAble requests to it.
 */
package com.caldevel.android.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.caldevel.android.ad.GlobalAdManager;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.ui.dagger.BaseComponent;
import com.caldevel.android.ui.data.BasePreferencesManager;
import com.caldevel.android.ui.login.LoginAble;
import com.caldevel.android.ui.login.LoginManager;

import javax.inject.Inject;

/**
 * Base of the app's launcher activity, which hosts the main tabs. It runs the login flow for the
 * fragments it hosts.
 */
public abstract class BaseLauncherActivity extends BaseActivity implements LoginAble {

    @Inject protected ApiManager apiManager;
    @Inject protected AuthManager authManager;
    @Inject protected BuzzBreakTaskExecutor buzzBreakTaskExecutor;
    @Inject protected BasePreferencesManager basePreferencesManager;
    @Inject protected CommonPreferencesManager commonPreferencesManager;
    @Inject protected GlobalAdManager globalAdManager;

    /**
     * Null until onCreate, so a login call made before that throws NullPointerException.
     */
    private LoginManager loginManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LoginManager registers for an activity result, which must happen before STARTED.
        loginManager = new LoginManager(this);
    }

    @Override
    protected void inject(BaseComponent baseComponent) {
        // Here this has the static type BaseLauncherActivity, so Java picks the component's most
        // specific inject overload for it; whatever injects this type must also set the inherited
        // offerWallManager, as BaseLauncherActivity_MembersInjector does.
        baseComponent.inject(this);
    }

    @Override
    public void login(String placement, LoginManager.LoginListener listener) {
        loginManager.signIn(placement, listener);
    }
}
