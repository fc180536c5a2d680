/*
 * Makes the Application its own dependency graph: component() returns the same object, and each
 * inject method fills a settings dialog's prefs field. The debug web editor gets the base
 * component's BasePreferencesManager, and the server editor gets the common component's
 * ApiManager. Both dialogs therefore write into the stores the library itself reads.
 */
package w9;

import star.coin.app.dagger.AppComponent;
import star.coin.app.ui.settings.DebugWebEditorDialogFragment;
import star.coin.app.ui.settings.ServerEditorDialogFragment;

/**
 * Implemented by the Application, which is its own app graph: the settings dialogs get the
 * library's stores (custom hosts in ApiManager's, the debug URL in BasePreferencesManager's).
 */
public interface AppGraphHolder extends AppComponent {

    default AppGraphHolder component() {
        return this;
    }

    default void injectDebugWebEditor(DebugWebEditorDialogFragment fragment) {
        fragment.prefs = baseComponent().basePreferencesManager();
    }

    default void injectServerEditor(ServerEditorDialogFragment fragment) {
        fragment.prefs = commonComponent().apiManager();
    }
}
