/*
 * Lazily created singleton that stores one BaseConfig and exposes its UI settings through
 * pass-through getters: logos, legal page URLs, app name, redirect scheme and web bridge protocol.
 */
package com.caldevel.android.ui;

import com.caldevel.android.ui.model.BaseConfig;

/**
 * Process-wide holder for the BaseConfig passed to init, the UI counterpart of CommonContext.
 * Every accessor below forwards to that config, so init must run first.
 */
public class BaseContext {

    private static BaseContext baseContext;

    /**
     * Shared by all getters; only init sets it.
     */
    private BaseConfig baseConfig;

    private BaseContext() {
        // do nothing
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static BaseContext getInstance() {
        if (baseContext == null) {
            baseContext = new BaseContext();
        }
        return baseContext;
    }

    public void init(BaseConfig config) {
        // Writes through getInstance(), so the config lands on the singleton whichever instance
        // init is called on; a second call replaces the first config.
        getInstance().baseConfig = config;
    }

    public int confirmButtonBackgroundTint() {
        return baseConfig.confirmButtonBackgroundTint();
    }

    public int loginLogo() {
        return baseConfig.loginLogo();
    }

    public String termsOfServiceUrl() {
        return baseConfig.termsOfServiceUrl();
    }

    public String privacyPolicyUrl() {
        return baseConfig.privacyPolicyUrl();
    }

    public String webBridgeProtocol() {
        return baseConfig.webBridgeProtocol();
    }

    public int toolbarLogo() {
        return baseConfig.toolbarLogo();
    }

    public String appName() {
        return baseConfig.appName();
    }

    public String redirectScheme() {
        return baseConfig.redirectScheme();
    }

    /**
     * Null when the app tracks no Adjust login event.
     */
    public String loginAdjustToken() {
        return baseConfig.loginAdjustToken();
    }
}
