/*
 * Binds WheelWebViewFragment's three view fields after the superclass binds its own, using
 * ButterKnife's required-view lookup so a missing or wrongly typed view fails at bind time with
 * the field named in the message.
 */
package com.caldevel.android.ui.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import d9.DialogIds;

import butterknife.internal.Utils;

public class WheelWebViewFragment_ViewBinding extends WebViewFragment_ViewBinding {
    public WheelWebViewFragment_ViewBinding(WheelWebViewFragment target,
                                         View source) {
        // Base fields are bound first; the three below match the @BindView ids declared on the
        // fragment.
        super(target, source);

        target.bannerAdContainer = Utils.castView(Utils.findRequiredView(source, DialogIds.fragment_web_view_wheel_banner_ad_container,
                "field 'bannerAdContainer'"),
                DialogIds.fragment_web_view_wheel_banner_ad_container,
                "field 'bannerAdContainer'", FrameLayout.class);
        target.progressBarCenter = Utils.castView(Utils.findRequiredView(source, DialogIds.fragment_web_view_progress_bar_center,
                "field 'progressBarCenter'"),
                DialogIds.fragment_web_view_progress_bar_center,
                "field 'progressBarCenter'", ProgressBar.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, DialogIds.toolbar, "field 'toolbar'"),
                DialogIds.toolbar,
                "field 'toolbar'", Toolbar.class);
    }
}
