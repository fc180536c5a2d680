/*
 * Hosts a single WebViewFragment, copying the launching intent's url, share url, title placeholder
 * and zoom flag into the fragment's arguments under the same keys.
 */
package com.gallarel.android.ui.web;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gallarel.android.ui.base.SingleFragmentActivity;

import res.LayoutRes;

public class WebViewActivity extends SingleFragmentActivity {

    @Override
    public final int getLayoutId() {
        return LayoutRes.activity_web_view;
    }

    @NonNull
    @Override
    public Fragment createFragment() {
        String url = getIntent().getStringExtra("url");
        String shareUrl = getIntent().getStringExtra("share_url");
        String titlePlaceholder = getIntent().getStringExtra("title_placeholder");
        // An absent extra means zoom stays off.
        boolean shouldSupportZoom = getIntent().getBooleanExtra("should_support_zoom", false);

        Bundle bundle = new Bundle();
        // A missing url becomes an empty string, which the fragment treats as nothing to load; the
        // other strings may stay null.
        bundle.putString("url", url != null ? url : "");
        bundle.putString("share_url", shareUrl);
        bundle.putString("title_placeholder", titlePlaceholder);
        bundle.putBoolean("should_support_zoom", shouldSupportZoom);
        Fragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
