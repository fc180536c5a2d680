/*
 * Sets the web fragment's WebView, progress bar and refresh layout fields from its view, and nulls
 * all three on unbind.
 */
package com.caldevel.android.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.DialogIds;

public class WebViewFragment_ViewBinding implements Unbinder {

    private WebViewFragment target;

    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;
        // Only webView is required. progressBar and swipeRefreshLayout use plain findViewById, so
        // a layout may omit them and the fragment's null checks cover that.
        target.webView = Utils.castView(Utils.findRequiredView(source, DialogIds.web_view, "field 'webView'"), DialogIds.web_view, "field 'webView'", WebView.class);
        // castView passes a null view through as null, so a layout without this view leaves the
        // field null instead of throwing.
        target.progressBar = Utils.castView(source.findViewById(DialogIds.progress_bar), DialogIds.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.swipeRefreshLayout = Utils.castView(source.findViewById(DialogIds.fragment_web_view_swipe_refresh_layout), DialogIds.fragment_web_view_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * There is no already-cleared check here. A second call reads the null target and throws
     * NullPointerException instead of IllegalStateException.
     */
    @Override
    public void unbind() {
        target.webView = null;
        target.progressBar = null;
        target.swipeRefreshLayout = null;
        // Dropped only after the fields are cleared, because each clearing step reads through
        // target.
        target = null;
    }
}
