/*
 * Turns Crashlytics collection off in its preferences, committed synchronously, and only then runs
 * the real application's onCreate.
 */
package star.coin.app;

/**
 * Robolectric starts this in place of StarCoinApplication (its "Test" + name rule) so that the
 * SDKs' test settings are in place before the real onCreate runs.
 */
public class TestStarCoinApplication extends StarCoinApplication {

  @Override
  public void onCreate() {
    // With collection off before Firebase starts, Crashlytics sends no crash reports from tests.
    getSharedPreferences("com.google.firebase.crashlytics", MODE_PRIVATE).edit()
        .putBoolean("firebase_crashlytics_collection_enabled", false).commit();
    super.onCreate();
  }
}
