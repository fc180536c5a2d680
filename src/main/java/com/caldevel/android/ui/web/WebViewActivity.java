/*
 * Hosts a single WebViewFragment and copies the launching intent's url, share URL, title
 * placeholder and zoom flag into its arguments.
 */
package com.caldevel.android.ui.web;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import res.LayoutIds;

import com.caldevel.android.ui.base.SingleFragmentActivity;

public class WebViewActivity extends SingleFragmentActivity {

    @Override
    @NonNull
    public Fragment getFragment() {
        String url = getIntent().getStringExtra("url");
        String sharedUrl = getIntent().getStringExtra("share_url");
        String titlePlaceholder = getIntent().getStringExtra("title_placeholder");
        // A missing zoom extra means zoom stays off.
        boolean supportZoom = getIntent().getBooleanExtra("should_support_zoom", false);
        Bundle arguments = new Bundle();
        // A null url becomes an empty string, which makes the fragment skip the initial load.
        arguments.putString("url", url == null ? "" : url);
        arguments.putString("share_url", sharedUrl);
        arguments.putString("title_placeholder", titlePlaceholder);
        arguments.putBoolean("should_support_zoom", supportZoom);
        Fragment fragment = new WebViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.activity_web_view;
    }
}
