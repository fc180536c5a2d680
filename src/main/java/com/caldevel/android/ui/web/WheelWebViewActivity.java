/*
 * Web screen that hands back and home presses to its WheelWebViewFragment and builds that fragment
 * from intent extras, including a menu title and menu page URL. start launches it with a url,
 * share URL and title placeholder only. getCurrentFragment assumes the hosted fragment is the
 * first one in the fragment manager.
 */
package com.caldevel.android.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

import v9.CurrentFragmentProvider;

public class WheelWebViewActivity extends WebViewActivity implements CurrentFragmentProvider {

    @Override
    public final void onBackPressed() {
        // When the hosted fragment is a WheelWebViewFragment, back goes to goBackInWeb and the
        // activity's default back handling is never called.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof WheelWebViewFragment) {
            ((WheelWebViewFragment) currentFragment).goBackInWeb();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets no zoom flag or menu extras, so getFragment receives null for both menu values.
     */
    public static void start(@NonNull Context context, @NonNull String url, String shareUrl, String titlePlaceholder) {
        Intent intent = new Intent(context, WheelWebViewActivity.class);
        intent.putExtra("url", url);
        // Without a share URL no share menu is shown; without a title placeholder titles come from
        // the page.
        intent.putExtra("share_url", shareUrl);
        intent.putExtra("title_placeholder", titlePlaceholder);
        context.startActivity(intent);
    }

    public final Fragment getCurrentFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Returns null when no fragment has been added yet, which makes both instanceof checks
        // fail and defer to the superclass.
        return !fragments.isEmpty() ? fragments.get(0) : null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Fragment currentFragment = getCurrentFragment();
        // Home is forwarded to the fragment and reported as handled whatever the fragment returns.
        if (item.getItemId() == android.R.id.home && currentFragment instanceof WheelWebViewFragment) {
            currentFragment.onOptionsItemSelected(item);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    @NonNull
    public final Fragment getFragment() {
        // Unlike the superclass, this ignores the zoom extra and passes the two menu extras
        // through, which may be null.
        String url = this.getIntent().getStringExtra("url");
        String shareUrl = this.getIntent().getStringExtra("share_url");
        String titlePlaceholder = this.getIntent().getStringExtra("title_placeholder");
        String menuTitle = this.getIntent().getStringExtra("menu_title");
        String menuPageUrl = this.getIntent().getStringExtra("menu_page_url");
        // A null url becomes an empty string, which makes the fragment skip the initial load.
        String safeUrl = url == null ? "" : url;
        Bundle arguments = new Bundle();
        arguments.putString("url", safeUrl);
        arguments.putString("share_url", shareUrl);
        arguments.putString("title_placeholder", titlePlaceholder);
        arguments.putString("menu_title", menuTitle);
        arguments.putString("menu_page_url", menuPageUrl);
        Fragment fragment = new WheelWebViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
