/*
 * Fetches the app component from an activity's or service's application, which must be a
 * StarCoinApplication or the cast throws.
 */
package star.coin.app.ui.utils;

import android.app.Activity;
import android.app.Service;

import star.coin.app.StarCoinApplication;
import star.coin.app.dagger.AppComponent;

public class AppComponentUtils {

    public static AppComponent getAppComponent(Activity activity) {
        return ((StarCoinApplication) activity.getApplication()).provideAppComponent();
    }

    public static AppComponent getAppComponent(Service service) {
        return ((StarCoinApplication) service.getApplication()).provideAppComponent();
    }
}
