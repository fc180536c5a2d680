/*
 * Connects the three views WheelWebViewFragment adds to its base binding: the banner ad container,
 * the centred progress bar and the toolbar. The base constructor binds the inherited views first.
 * Each view is then looked up by id and cast, and a missing view or a wrong type fails at once
 * with the field name in the message.
 */
package com.gallarel.android.ui.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import res.IdRes;

/**
 * WheelWebViewFragment 的 ViewBinding
 */
public class WheelWebViewFragment_ViewBinding extends WebViewFragment_ViewBinding {
    public WheelWebViewFragment_ViewBinding(WheelWebViewFragment fragment, View view) {
        super(fragment, view);

        View bannerAdContainer = Utils.findRequiredView(view, IdRes.fragment_web_view_wheel_banner_ad_container, "field 'bannerAdContainer'");
        fragment.bannerAdContainer = Utils.castView(bannerAdContainer, IdRes.fragment_web_view_wheel_banner_ad_container, "field 'bannerAdContainer'", FrameLayout.class);
        View progressBarCenter = Utils.findRequiredView(view, IdRes.fragment_web_view_progress_bar_center, "field 'progressBarCenter'");
        fragment.progressBarCenter = Utils.castView(progressBarCenter, IdRes.fragment_web_view_progress_bar_center, "field 'progressBarCenter'", ProgressBar.class);
        View toolbar = Utils.findRequiredView(view, IdRes.toolbar, "field 'toolbar'");
        fragment.toolbar = Utils.castView(toolbar, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
