/*
 * ButterKnife binding for WebViewFragment: webView is required, while the progress bar and refresh
 * layout are looked up without that check and stay null when the layout lacks them.
 */
package com.gallarel.android.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import res.IdRes;

public class WebViewFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the same fragment's fields.
     */
    private WebViewFragment target;

    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the web_view id is missing from the inflated layout.
        target.webView = Utils.castView(Utils.findRequiredView(source, IdRes.web_view, "field 'webView'"), IdRes.web_view, "field 'webView'", WebView.class);
        target.progressBar = Utils.castView(source.findViewById(IdRes.progress_bar), IdRes.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.swipeRefreshLayout = Utils.castView(source.findViewById(IdRes.fragment_web_view_swipe_refresh_layout), IdRes.fragment_web_view_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Releases the bound views, so the fields no longer hold the destroyed view tree.
     */
    @Override
    public void unbind() {
        target.webView = null;
        target.progressBar = null;
        target.swipeRefreshLayout = null;
        target = null;
    }
}
