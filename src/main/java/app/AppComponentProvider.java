package app;

import com.gallarel.android.ui.settings.ServerEditorDialogFragment;
import com.gallarel.android.ui.settings.WebEditorDialogFragment;
import com.gallarel.android.ui.share.BottomShareDialogFragment;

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
        fragment.preferences = commonComponent().apiManager();
    }

    default void inject(WebEditorDialogFragment fragment) {
        fragment.preferences = commonComponent().apiManager();
    }

    default void inject(BottomShareDialogFragment fragment) {
        fragment.appConfig = commonComponent().commonPreferencesManager();
    }
}
