/*
 * Hosts two web-page tabs as fragments in main_container, each tagged with its tab name. It
 * switches by hide and show rather than replace, so each page keeps its state. selectTab is the
 * one path for taps, launch, restore and bridge calls. It creates a page on first use, caps the
 * hidden page at STARTED, resumes the shown page, re-installs the toolbar and recolors both tab
 * titles. currentTab is the only state, and it is saved across recreation.
 */
package star.coin.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.caldevel.android.ui.base.BaseLauncherActivity;
import com.caldevel.android.ui.base.IToolbar;

import ka.TabHost;

import star.coin.app.ui.home.HomeFragment;
import star.coin.app.ui.invite.InviteFragment;

import v9.CurrentFragmentProvider;
import v9.Refreshable;

/**
 * The app's start: the Home and Invite tabs, each a web page whose own toolbar becomes the action
 * bar. Only the shown tab is resumed; selecting it again refreshes it. The pages select tabs and
 * put badges on them through the bridge.
 */
public class MainActivity extends BaseLauncherActivity implements CurrentFragmentProvider, TabHost {
    public static final String TAB_HOME = "home";
    public static final String TAB_INVITE = "invite";

    /**
     * Tag of the shown tab, or null before the first selectTab. It is also the fragment tag used
     * for lookups.
     */
    private String currentTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tab_home).setOnClickListener(v -> selectTab(TAB_HOME));
        findViewById(R.id.tab_invite).setOnClickListener(v -> selectTab(TAB_INVITE));
        // A tapped push names the tab to open in the launch intent.
        final String tab = savedInstanceState == null ? getIntent().getStringExtra("tab") : savedInstanceState.getString("tab");
        // Any value other than invite, null included, opens Home. After recreation, currentTab is
        // null while the fragments are restored by tag, so this call re-shows the restored page
        // instead of creating or refreshing it.
        selectTab(TAB_INVITE.equals(tab) ? TAB_INVITE : TAB_HOME);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", currentTab);
    }

    @Override
    public Fragment getCurrentFragment() {
        // Looked up by tag on every call rather than cached, so it stays correct after the manager
        // restores fragments.
        return currentTab == null ? null : getSupportFragmentManager().findFragmentByTag(currentTab);
    }

    @Override
    public void selectTab(String tab) {
        // Unknown names, null included, are ignored, which also makes tab non-null for the equals
        // calls below.
        if (!TAB_HOME.equals(tab) && !TAB_INVITE.equals(tab)) return;
        final Fragment current = getCurrentFragment();
        // Reselecting the shown tab refreshes rather than rebuilds. For example, tapping Home
        // while on Home calls onRefresh if the page is Refreshable and does nothing else.
        if (tab.equals(currentTab) && current != null) {
            if (current instanceof Refreshable) ((Refreshable) current).onRefresh();
            return;
        }
        Fragment target = getSupportFragmentManager().findFragmentByTag(tab);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (target == null) {
            // Created once per tab with its URL from apiManager and added under the tab name as
            // its tag, which every later lookup relies on.
            target = TAB_HOME.equals(tab) ? HomeFragment.newInstance(apiManager.getWebHome())
                    : InviteFragment.newInstance(apiManager.getWebInvite());
            transaction.add(R.id.main_container, target, tab);
        }
        // Capping the hidden page at STARTED pauses it, and raising the shown one to RESUMED means
        // only one page is resumed at a time.
        if (current != null) transaction.hide(current).setMaxLifecycle(current, Lifecycle.State.STARTED);
        transaction.show(target).setMaxLifecycle(target, Lifecycle.State.RESUMED);
        // Set before commitNow, so fragment callbacks that run during the commit already see the
        // new tab as current.
        currentTab = tab;
        // Runs the transaction synchronously, so the new page's view exists for the toolbar step
        // below.
        transaction.commitNow();
        // Skipped when the page has no view. Otherwise the shown page sets its toolbar again,
        // since the previously shown page's toolbar was the last one installed.
        if (target instanceof IToolbar && target.getView() != null) ((IToolbar) target).resetActivityToolbar();
        // Both titles are recolored on every switch: accent for the shown tab and black for the
        // other.
        markTab(R.id.tab_home_title, TAB_HOME.equals(tab));
        markTab(R.id.tab_invite_title, TAB_INVITE.equals(tab));
    }

    private void markTab(int titleId, boolean selected) {
        ((TextView) findViewById(titleId)).setTextColor(ContextCompat.getColor(this, selected ? R.color.color_accent : R.color.black_100));
    }

    @Override
    public void addBadgeOnTab(String tab, String badgeText) {
        // Unknown tab names are ignored, as in selectTab.
        if (!TAB_HOME.equals(tab) && !TAB_INVITE.equals(tab)) return;
        final TextView badge = findViewById(TAB_HOME.equals(tab) ? R.id.tab_home_badge : R.id.tab_invite_badge);
        badge.setText(badgeText);
        // Null or empty text hides the badge, and any other text shows it. For example, "3" makes
        // the badge visible with 3.
        badge.setVisibility(TextUtils.isEmpty(badgeText) ? View.GONE : View.VISIBLE);
    }
}
