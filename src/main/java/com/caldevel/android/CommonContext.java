/*
 * Holds one process-wide CommonConfig behind a lazily created singleton and exposes its values
 * through forwarding getters. Other classes read app identifiers, endpoint roots, notification
 * settings and colors via CommonContext.getInstance(). init must run first: it sets up MMKV
 * storage with the given context and stores the config. Until then every getter dereferences a
 * null commonConfig and throws NullPointerException.
 */
package com.caldevel.android;

import android.content.Context;

import com.caldevel.android.models.CommonConfig;
import com.tencent.mmkv.MMKV;

public class CommonContext {

    /**
     * Created on the first getInstance() call and kept for the life of the process.
     */
    private static CommonContext commonContext;

    private CommonConfig commonConfig;

    private CommonContext() {
        // do nothing
    }

    public static CommonContext getInstance() {
        if (commonContext == null) {
            commonContext = new CommonContext();
        }
        return commonContext;
    }

    /**
     * Writes the config onto the shared instance; calling init again replaces the config for every
     * later getter call.
     */
    public void init(Context context, CommonConfig config) {
        MMKV.initialize(context);
        getInstance().commonConfig = config;
    }

    public String apiHeaderPrefix() {
        // Each getter returns the stored config's value as is, with no caching or defaults.
        return commonConfig.apiHeaderPrefix();
    }

    public String packageName() {
        return commonConfig.packageName();
    }

    public int adAppId() {
        return commonConfig.adAppId();
    }

    public String apiRootStaging() {
        return commonConfig.apiRootStaging();
    }

    public String apiRootProduction() {
        return commonConfig.apiRootProduction();
    }

    public String pushRootStaging() {
        return commonConfig.pushRootStaging();
    }

    public String pushRootProduction() {
        return commonConfig.pushRootProduction();
    }

    public String webRootStaging() {
        return commonConfig.webRootStaging();
    }

    public String webRootProduction() {
        return commonConfig.webRootProduction();
    }

    public String googleSignInServerClientId() {
        return commonConfig.googleSignInServerClientId();
    }

    public String buglyAppId() {
        return commonConfig.buglyAppId();
    }

    public String umengAppId() {
        return commonConfig.umengAppId();
    }

    public String notificationGroupId() {
        return commonConfig.notificationGroupId();
    }

    public String notificationChannelId() {
        return commonConfig.notificationChannelId();
    }

    public int notificationSmallIcon() {
        return commonConfig.notificationSmallIcon();
    }

    public int colorPrimary() {
        return commonConfig.colorPrimary();
    }

    public int colorPrimaryDark() {
        return commonConfig.colorPrimaryDark();
    }

    public String adjustAppToken() {
        return commonConfig.adjustAppToken();
    }

}
