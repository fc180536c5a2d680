/*
 * Variant of WebViewActivity that builds a WheelWebViewFragment with two extra menu arguments, and
 * passes Back presses and the home button to that fragment instead of handling them itself.
 */
package com.gallarel.android.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

public class WheelWebViewActivity extends WebViewActivity {
    public static final int DEFAULT_VALUE = 0;

    public static void start(@NonNull Context context, @NonNull String url) {
        // Starts with only a url: share url and placeholder are null, and no menu extras are set,
        // so both menu arguments arrive as null.
        Intent intent = new Intent(context, WheelWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("share_url", (String) null);
        intent.putExtra("title_placeholder", (String) null);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public final Fragment createFragment() {
        String url = getIntent().getStringExtra("url");
        String shareUrl = getIntent().getStringExtra("share_url");
        String titlePlaceholder = getIntent().getStringExtra("title_placeholder");
        String title = getIntent().getStringExtra("menu_title");
        String menuPageUrl = getIntent().getStringExtra("menu_page_url");

        Bundle bundle = new Bundle();
        bundle.putString("url", url != null ? url : "");
        bundle.putString("share_url", shareUrl);
        bundle.putString("title_placeholder", titlePlaceholder);
        bundle.putString("menu_title", title);
        bundle.putString("menu_page_url", menuPageUrl);
        // should_support_zoom is not copied here, so this fragment gets no zoom flag.
        Fragment fragment = new WheelWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public final Fragment getCurrentFragment() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Takes the first fragment in the manager, so it relies on this activity hosting a single
        // fragment; null when none is attached.
        return !fragmentList.isEmpty() ? fragmentList.get(0) : null;
    }
    
    @Override
    public final void onBackPressed() {
        Fragment fragment = this.getCurrentFragment();
        // When the fragment is a WheelWebViewFragment, it alone handles Back and the activity does
        // not finish here.
        if (fragment instanceof WheelWebViewFragment) {
            ((WheelWebViewFragment) fragment).notifyBackPressed();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment = this.getCurrentFragment();

        // Home is forwarded and reported handled whatever the fragment returns; every other item
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home && fragment instanceof WheelWebViewFragment) {
            fragment.onOptionsItemSelected(item);
        }
        else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
