/*
 * Stand-in for Firebase Remote Config (not served by the registry): there is no config server
 * here, so nothing is ever fetched and every flag has the static default, false for a boolean.
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Always false, unlike Firebase, which returns fetched values.
     */
    public boolean getBoolean(String key) {
        return false;
    }
}
