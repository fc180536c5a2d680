/*
 * Lets the Application act as its own AppComponent: getAppComponent returns this, and each inject
 * overload fills a fragment's fields by hand from commonComponent() and baseComponent(). The
 * overload is chosen by the fragment's type, and each call overwrites the fields it sets.
 */
package app;

import com.gallarel.android.ui.settings.DebugWebEditorDialogFragment;
import com.gallarel.android.ui.settings.ServerEditorDialogFragment;
import com.gallarel.android.ui.settings.WebEditorDialogFragment;
import com.gallarel.android.ui.share.BottomShareDialogFragment;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import adlifecycle.AdLifecycle;
import events.AnalyticsLogger;
import ka.TabHost;
import remoteconfig.FirebaseRemoteConfigSession;

import star.coin.app.dagger.AppComponent;

/**
 * Implemented by the Application, which is its own app graph: the gallarel dialogs get the
 * library's stores (custom hosts in ApiManager's, the country in CommonPreferencesManager's).
 */
public interface AppComponentProvider extends AppComponent {

    default AppComponentProvider getAppComponent() {
        return this;
    }

    default void inject(ServerEditorDialogFragment fragment) {
        // The server editor and web editor dialogs both get apiManager as their preferences, while
        // the debug web editor gets the base preferences manager.
        fragment.preferences = commonComponent().apiManager();
    }

    default void inject(DebugWebEditorDialogFragment fragment) {
        fragment.preferences = baseComponent().basePreferencesManager();
    }

    default void inject(WebEditorDialogFragment fragment) {
        fragment.preferences = commonComponent().apiManager();
    }

    default void inject(BottomShareDialogFragment fragment) {
        fragment.preferencesManager = commonComponent().commonPreferencesManager();
    }

    /** The bridged page gets the library's stores, executor and ad and offer-wall managers. */
    default void inject(WheelWebViewFragment fragment) {
        fragment.buzzBreakTaskExecutor = commonComponent().buzzBreakTaskExecutor();
        // tabHost stays null when the fragment's activity is not a TabHost, or when the fragment
        // has no activity.
        fragment.tabHost = fragment.getActivity() instanceof TabHost ? (TabHost) fragment.getActivity() : null;
        fragment.interstitialAdManager = baseComponent().interstitialAdManager();
        // Each injection creates a new FirebaseRemoteConfigSession instead of taking one from a
        // component.
        fragment.featureFlags = new FirebaseRemoteConfigSession();
        fragment.offerWallManager = baseComponent().offerWallManager();
        fragment.commonPreferencesManager = commonComponent().commonPreferencesManager();
        fragment.adPreferencesManager = baseComponent().adPreferencesManager();
        fragment.apiManager = commonComponent().apiManager();
        fragment.bannerAdManager = baseComponent().bannerAdManager();
        fragment.rewardedVideoAdManager = baseComponent().rewardedVideoAdManager();
        // AdLifecycle only keeps the fragment and reads its fields when called, so its place among
        // these assignments does not matter.
        fragment.adLifecycle = new AdLifecycle(fragment);
        // requireContext throws when the fragment is not attached, so this inject must run after
        // attachment. The logger is given the application context, not the activity.
        fragment.analyticsLogger = new AnalyticsLogger(fragment.requireContext().getApplicationContext(),
                commonComponent().buzzBreakTaskExecutor());
        fragment.authManager = commonComponent().authManager();
    }
}
