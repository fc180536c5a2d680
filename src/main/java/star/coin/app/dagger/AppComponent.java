/*
 * Exposes the two library components through one interface. StarCoinApplication implements it by
 * returning its own fields.
 */
package star.coin.app.dagger;

import com.caldevel.android.dagger.CommonComponent;
import com.caldevel.android.ui.dagger.BaseComponent;

/**
 * The app's object graph: the library's two components, which StarCoinApplication builds once.
 */
public interface AppComponent {

    CommonComponent commonComponent();

    BaseComponent baseComponent();
}
