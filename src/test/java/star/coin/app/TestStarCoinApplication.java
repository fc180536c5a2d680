package star.coin.app;

/**
 * Robolectric starts this in place of StarCoinApplication (its "Test" + name rule) so that the
 * SDKs' test settings are in place before the real onCreate runs.
 */
public class TestStarCoinApplication extends StarCoinApplication {

  @Override
  public void onCreate() {
    // Crashlytics stays off the network (sdk-decisions.md).
    getSharedPreferences("com.google.firebase.crashlytics", MODE_PRIVATE).edit()
        .putBoolean("firebase_crashlytics_collection_enabled", false).commit();
    super.onCreate();
  }
}
