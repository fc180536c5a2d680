/*
 * Shows a web page in a WebView inside a pull-to-refresh layout, driven by the url, share URL,
 * title placeholder and zoom flag in its arguments. onViewCreated installs a client that tracks
 * the current URL, progress and title, plus a chrome client for progress updates. It also sets up
 * download, back-key and settings handling, then loads the url. Subclasses can claim link
 * navigations through handleUrl or change the layout and page-finished handling. The share menu
 * appears only when a share URL is present, and onDestroy tears down the WebView.
 */
package com.caldevel.android.ui.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldevel.android.ui.base.BaseFragment;
import com.caldevel.android.ui.utils.UIUtils;

import res.ColorIds;
import res.DialogIds;
import res.LayoutIds;
import res.MenuIds;
import res.StringIds;

import sharing.ShareUtils;

public class WebViewFragment extends BaseFragment {
    @BindView(DialogIds.web_view)
    public WebView webView;
    @BindView(DialogIds.progress_bar)
    public ProgressBar progressBar;
    @BindView(DialogIds.fragment_web_view_swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Updated on every page start, including followed links and redirects, so reloadPage reloads
     * the page currently shown rather than the first url.
     */
    public String currentUrl;

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            // Pausing the WebView with the fragment stops its work while the fragment is not in
            // the foreground; onResume undoes this.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Without arguments nothing is configured: no clients, no settings and no load.
        if (getArguments() == null) {
            return;
        }
        setHasOptionsMenu(hasShareUrl());
        currentUrl = getArguments().getString("url", null);
        // A placeholder title is set once here and stops onPageStarted from changing the title,
        // but onPageLoadFinished still sets the page title.
        if (getActivity() != null && !TextUtils.isEmpty(getTitlePlaceholder())) {
            getActivity().setTitle(getTitlePlaceholder());
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this::reloadPage);
            swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getActivity(), ColorIds.color_accent));
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), ColorIds.white_100));
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap icon) {
                currentUrl = url;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);
                    progressBar.setProgress(0);
                }

                if (getActivity() != null && TextUtils.isEmpty(getTitlePlaceholder())) {
                    // Early in a load the page title may be empty, so the URL is shown until a
                    // title exists.
                    getActivity().setTitle(!TextUtils.isEmpty(view.getTitle()) ? view.getTitle() : url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                if (request.getUrl() != null) {
                    // handleUrl decides; returning false lets the WebView load the URL itself.
                    return handleUrl(request.getUrl().toString());
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Older-API overload that routes through the same handleUrl check.
                return handleUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewFragment.this.onPageLoadFinished(view, url);
            }

            // Requests are never intercepted; the WebView loads them itself
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // Switches from indeterminate to determinate at the first progress callback.
                    // newProgress runs from 0 to 100.
                    progressBar.setIndeterminate(false);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // Downloads are not handled in the WebView; the URL is passed to openUrlWithIntent
        // instead.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                UIUtils.openUrlWithIntent(getContext(), url));
        webView.setOnKeyListener((v, keyCode, event) -> {
            // Back goes back in the page history while there is one
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The overview, wide-viewport and zoom settings apply only when the flag is true.
        boolean shouldSupportZoom = getArguments() != null && getArguments().getBoolean("should_support_zoom");
        if (shouldSupportZoom) {
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
        }
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        // An empty url leaves the WebView blank until something else calls loadPage.
        if (!TextUtils.isEmpty(currentUrl)) {
            loadPage(currentUrl);
        }
    }

    public final String getShareUrl() {
        return getArguments() != null ? getArguments().getString("share_url", null) : null;
    }

    public final String getTitlePlaceholder() {
        return getArguments() != null ? getArguments().getString("title_placeholder", null) : null;
    }

    /**
     * Hook for subclasses: returning true claims the navigation and the WebView does not load that
     * URL.
     */
    public boolean handleUrl(@NonNull String url) {
        return false;
    }

    public boolean hasShareUrl() {
        return !TextUtils.isEmpty(getShareUrl());
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (hasShareUrl()) {
            inflater.inflate(MenuIds.menu_web_activity, menu);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {

        // The WebView is detached from its parent and stopped before destroy(), and
        // super.onDestroy() runs last.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    public int getLayoutResId() {
        return LayoutIds.fragment_web_view;
    }

    public void loadPage(@NonNull String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Hides the progress bar, sets the activity title to the page title and ends any
     * pull-to-refresh spinner.
     */
    public void onPageLoadFinished(@NonNull WebView view, @NonNull String url) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            getActivity().setTitle(view.getTitle());
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs the script in the current page and passes its result to callback; it does nothing once
     * the view is gone.
     */
    public final void evaluateScript(@NonNull String script, ValueCallback<String> callback) {
        if (webView != null) {
            webView.evaluateJavascript(script, callback);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == DialogIds.menu_item_share) {
            // The share item is consumed even when there is nothing to share.
            if (getActivity() == null || TextUtils.isEmpty(getShareUrl())) {
                return true;
            }
            ShareUtils.shareText(getActivity(), getShareUrl() == null ? "" : getShareUrl(), getString(StringIds.text_share));
            return true;
        }

        return false;
    }

    public final void reloadPage() {
        // Skipped when the fragment is detached; an empty currentUrl also means no reload.
        if (getContext() == null) {
            return;
        }
        if (!TextUtils.isEmpty(currentUrl)) {
            loadPage(currentUrl);
        }
    }
}
