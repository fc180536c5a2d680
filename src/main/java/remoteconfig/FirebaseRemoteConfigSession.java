/*
 * Wraps the process-wide default FirebaseRemoteConfig instance, which every session object shares.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's remote flags, such as "should_skip_ad".
 */
public final class FirebaseRemoteConfigSession {
    public final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
}
