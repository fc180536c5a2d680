/*
 * Fragment that shows a web page in a WebView set up from its arguments: it loads the url argument
 * once the view exists, tracks the page being loaded in currentUrl, and drives an optional
 * progress bar, refresh spinner and the activity title from load callbacks. Link decisions go
 * through shouldOverrideUrl and page completion through onPageLoaded, both replaceable by
 * subclasses. A share menu appears only with a share url, and onDestroy detaches and destroys the
 * WebView.
 */
package com.gallarel.android.ui.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import com.caldevel.android.ui.base.BaseFragment;


import res.ColorRes;
import res.MenuRes;
import res.StringRes;
import res.LayoutRes;
import res.IdRes;

import com.caldevel.android.ui.utils.UIUtils;

import sharing.ShareUtils;


public class WebViewFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    @BindView(IdRes.web_view)
    public WebView webView;
    @Nullable
    @BindView(IdRes.progress_bar)
    public ProgressBar progressBar;
    @Nullable
    @BindView(IdRes.fragment_web_view_swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Url of the page last started, seeded from the url argument and overwritten in onPageStarted;
     * reloadPage loads it again.
     */
    public String currentUrl;

    public final String getShareUrl() {
        // Null when the fragment has no arguments or no share url; hasShareUrl also treats an
        // empty string as absent.
        return this.getArguments() != null ? this.getArguments().getString("share_url", null) : null;
    }

    public final String getTitlePlaceholder() {
        return this.getArguments() != null ? this.getArguments().getString("title_placeholder", null) : null;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            // Forwarding pause and resume lets the WebView suspend and restart its own processing
            // along with the fragment.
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
        // Without arguments no client, settings or listeners are installed and nothing loads.
        if (getArguments() == null) return;

        // The share menu is only shown when a share url was passed
        setHasOptionsMenu(this.hasShareUrl());

        this.currentUrl = getArguments() != null ? getArguments().getString("url", null) : null;

        // A placeholder fixes the title only until a page finishes, since onPageLoaded then sets
        // the page's own title.
        if (getActivity() != null && !TextUtils.isEmpty(this.getTitlePlaceholder())) {
            getActivity().setTitle(this.getTitlePlaceholder());
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(
                    this::reloadPage
            );
            swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getActivity(), ColorRes.color_accent));
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), ColorRes.white_100));
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView webView, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // A request without a url is left to the WebView; otherwise shouldOverrideUrl
                // decides, and false lets the WebView load the link itself.
                if (webResourceRequest.getUrl() != null) {
                    return shouldOverrideUrl(webResourceRequest.getUrl().toString());
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                onPageLoaded(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Updated on every start, including redirects and followed links, so a refresh
                // reloads the page now shown rather than the first one.
                currentUrl = url;

                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The bar spins indeterminately until onProgressChanged reports a real
                    // percentage.
                    progressBar.setIndeterminate(true);
                    progressBar.setProgress(0);
                }

                if (getActivity() != null) {
                    if (TextUtils.isEmpty(getTitlePlaceholder())) {
                        // With no placeholder the title falls back to the url while the new page
                        // has no title yet.
                        getActivity().setTitle(TextUtils.isEmpty(webView.getTitle()) ? url : webView.getTitle());
                    }
                }
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                // Returning null lets the WebView fetch each resource itself.
                return null;
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                return null;
            }

            // Older string-based overload, routed to the same decision as the request-based one.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return shouldOverrideUrl(url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setIndeterminate(false);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        // Downloads are not handled in the WebView; the url is passed to UIUtils.openUrlWithIntent
        // instead.
        webView.setDownloadListener(
            (url, userAgent, contentDisposition, mimeType, contentLength) -> UIUtils.openUrlWithIntent(getActivity(), url)
        );

        webView.setOnKeyListener(
            (v, keyCode, event) -> {
                // Back goes back in the page's history while there is one
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || !webView.canGoBack()) return false;
                // Only the key-up of Back is taken, and only while the page has history; otherwise
                // returning false leaves Back to the activity.
                webView.goBack();
                return true;
            }
        );

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        final boolean shouldSupportZoom = getArguments() != null ? getArguments().getBoolean("should_support_zoom") : false;
        // Zoom defaults to off; when on, wide viewport and overview mode fit the page to the
        // screen before the user zooms.
        if (shouldSupportZoom) {
            // 缩放，设置缩放条
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
        }

        // 设置可以支持播放插件
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // 设置DOM存储
        webSettings.setDomStorageEnabled(true);

        if (!TextUtils.isEmpty(this.currentUrl)) {
            loadUrl(this.currentUrl);
        }
    }

    /**
     * 执行js语句
     */
    public final void evaluateJavascript(@NonNull String script, ValueCallback<String> result) {
        // With no bound WebView the script does not run and result is never called.
        if (webView != null) {
            webView.evaluateJavascript(script, result);
        }
    }

    public int getLayoutResId() {
        return LayoutRes.fragment_web_view;
    }

    public boolean hasShareUrl() {
        return !TextUtils.isEmpty(getShareUrl());
    }

    public void loadUrl(@NonNull String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
    
    /**
     * Called for every finished page: hides the bar, replaces the title with the page's own, and
     * stops a spinner started by a pull.
     */
    public void onPageLoaded(@NonNull WebView webView, @NonNull String url) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (getActivity() != null) {
            getActivity().setTitle(webView.getTitle());
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public final void reloadPage() {
        // A detached fragment does nothing; otherwise currentUrl is loaded again through loadUrl,
        // and an empty url leaves the page as it is.
        if (getContext() == null) {
            return;
        }

        if (!TextUtils.isEmpty(this.currentUrl)) {
            loadUrl(this.currentUrl);
        }
    }

    /**
     * Hook for subclasses: returning true keeps the WebView from loading the link, while this
     * default lets every link load.
     */
    public boolean shouldOverrideUrl(@NonNull String url) {
        return false;
    }

    /* Fragment onCreateOptionsMenu */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Checked here as well as through setHasOptionsMenu, so no share item appears without a
        // share url.
        if (hasShareUrl()) {
            inflater.inflate(MenuRes.menu_web_activity, menu);
        }
    }

    /* Fragment onCreateView */
    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(this.getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The WebView is taken off its parent before stopLoading and destroy, since WebView must
        // be out of the view tree when destroyed.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item is consumed even when no share url is set; any other item returns false
        // so other handlers can take it.
        if (item.getItemId() == IdRes.menu_item_share) {
            if (getActivity() != null && !TextUtils.isEmpty(getShareUrl())) {
            	ShareUtils.shareText(getActivity(), getShareUrl() != null ? getShareUrl() : "", getString(StringRes.text_share));
            }

            return true;
        }

        return false;
    }
}
