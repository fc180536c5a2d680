/*
 * Home tab web view fragment with a toolbar and an options menu. newInstance stores the page URL
 * in the arguments under Constants.KEY_URL. Once the view exists, the fragment makes its toolbar
 * the hosting activity's action bar. The menu shown depends on the admin flag. The feedback item
 * opens the feedback web page, first asking the activity to log the user in if needed, and then
 * broadcasts a login event. The settings item opens the user settings screen.
 */
package star.coin.app.ui.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.caldevel.android.common.event.GlobalEventCenter;
import com.caldevel.android.ui.base.IToolbar;
import com.caldevel.android.ui.login.LoginAble;
import com.caldevel.android.ui.login.LoginManager;
import com.caldevel.android.ui.settings.UserSettingsActivity;
import com.caldevel.android.ui.web.WheelWebViewFragment;

import star.coin.app.R;
import star.coin.app.ui.utils.Constants;

public class HomeFragment extends WheelWebViewFragment implements IToolbar {

    /**
     * Builds the fragment from arguments rather than a constructor parameter, so the URL is part
     * of the fragment's saved arguments.
     */
    public static HomeFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.KEY_URL, url);

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // hasOptionMenu always returns true here, so the toolbar is always reset after the base
        // view setup.
        if (hasOptionMenu()) {
            resetActivityToolbar();
        }
    }

    @Override
    protected boolean isTopBannerAd() {
        return true;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (hasOptionMenu()) {
            // Admin users get menu_settings instead of menu_home; both menus are inflated into the
            // same Menu.
            if (commonPreferencesManager.isAdmin()) {
                inflater.inflate(R.menu.menu_settings, menu);
            } else {
                inflater.inflate(R.menu.menu_home, menu);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The getContext check skips handling while the fragment is detached; the item then goes
        // to the superclass.
        if (item.getItemId() == R.id.menu_item_feedback && getContext() != null) {
            if (!authManager.isLoggedIn()) {
                // When the activity is not LoginAble nothing opens, yet the method still returns
                // true below.
                if (getActivity() instanceof LoginAble) {
                    LoginAble loginAble = (LoginAble) getActivity();
                    loginAble.login(Constants.PLACEMENT_FEEDBACK, new LoginManager.LoginListener() {
                        // Cancel and failure callbacks are left empty, so the user simply stays on
                        // the home page.
                        @Override
                        public void onCreateAccountCanceled() {

                        }

                        @Override
                        public void onCreateAccountFailed(String errorMessage) {

                        }

                        @Override
                        public void onCreateAccountSucceeded(long accountId, String token) {
                            // The feedback page opens before the event is sent, so listeners react
                            // after navigation has started.
                            startWebViewActivity(apiManager.getWebFeedback());

                            Bundle bundle = new Bundle();
                            bundle.putString(Constants.KEY_PLACEMENT, Constants.PLACEMENT_FEEDBACK);
                            bundle.putLong(Constants.KEY_ACCOUNT_ID, accountId);
                            bundle.putString(Constants.KEY_TOKEN, token);
                            // Listeners match on the "on_login_succeeded" name and read placement,
                            // account ID and token from the bundle keys above.
                            GlobalEventCenter.sendEventOnMainThread("on_login_succeeded", bundle);
                        }
                    });
                }
            } else {
                startWebViewActivity(apiManager.getWebFeedback());
            }

            return true;
        } else if (item.getItemId() == R.id.menu_item_settings && getContext() != null) {
            UserSettingsActivity.start(getContext());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getToolbarTitleColor() {
        // Returns 0 when detached, which as a color int is fully transparent.
        return getContext() != null ? ContextCompat.getColor(getContext(), R.color.black_100) : 0;
    }

    @Override
    public void resetActivityToolbar() {
        // Only an AppCompatActivity has setSupportActionBar, so other hosts keep their own action
        // bar.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }
}
