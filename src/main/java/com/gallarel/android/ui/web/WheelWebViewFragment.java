/*
 * Shows a web page in a WebView, with an optional toolbar, a centred loading spinner and a banner
 * ad container whose position comes from getBannerType through getLayoutResId. Pages reach the app
 * in two ways. Navigations to the configured custom scheme are caught by shouldOverrideUrl and run
 * as BridgeAction objects chosen by URI host, and the "Android" JavaScript interface lets a page
 * ask for its cookies again. loadUrl writes session, device and capability cookies before every
 * load. Banner loading and polling share adViewModel's unit id and loading flag: onResume starts a
 * load or a poll, onPause cancels it, and weak-reference callbacks report ad results to the page.
 */
package com.gallarel.android.ui.web;

import bridge.BridgeAction;
import bridge.ChecksumAction;
import bridge.FirebaseLogAction;
import bridge.PullToRefreshListener;
import bridge.TabAction;
import bridge.OpenAppAction;
import bridge.BannerHideAction;
import bridge.PrepareInterstitialAction;
import bridge.ShareImageAction;
import bridge.ShareTextAction;
import bridge.InAppReviewAction;
import bridge.GooglePlayPayAction;
import bridge.WebViewActivityAction;
import bridge.ExternalBrowserAction;
import bridge.WebViewMenuAction;
import bridge.UrlAction;
import bridge.SwipeRefreshAction;
import bridge.GaidAction;
import bridge.BannerStatusAction;
import bridge.AdAction;
import bridge.SessionAction;
import bridge.RewardedVideoAction;
import bridge.CloseWebViewAction;

import com.caldevel.android.ad.data.AdPreferencesManager;
import adlifecycle.AdLifecycle;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.CommonContext;
import com.caldevel.android.ad.banner.BannerAdManager;

import butterknife.BindView;

import com.caldevel.android.common.event.GlobalEventCenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.caldevel.android.models.AdGroup;

import config.ConfigProvider;
import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.utils.Utils;
import di.AppComponentProvider;
import com.caldevel.android.ui.utils.UIUtils;
import events.AnalyticsLogger;

import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import ka.ShareChannelDialogFragment;

import com.caldevel.android.ad.interstitial.InterstitialAdManager;

import com.caldevel.android.ad.rewarded_video.RewardedVideoAdManager;

import org.json.JSONObject;

import v9.CurrentFragmentProvider;
import host.AdDialogFragment;
import host.FragmentHost;

import remoteconfig.FirebaseRemoteConfigSession;

import res.ColorRes;
import res.DimenRes;
import res.IdRes;
import res.LayoutRes;
import res.MenuRes;

import com.caldevel.android.ui.shared.ImageSaveToGalleryHelper;
import com.caldevel.android.ui.shared.ImageDownloadHelper;

import sharing.ShareTextClickListener;

import ka.TabHost;

import com.caldevel.android.ui.base.IToolbar;


import webui.AdViewModel;

/**
 * 帶有 Toolbar、Banner Ad 的 WebView Fragment
 */
public class WheelWebViewFragment extends WebViewFragment implements ChecksumAction.Listener, PullToRefreshListener, FragmentHost {
    public static final int defaultTabIndex = 0;
    /**
     * Where the banner sits; getLayoutResId maps each value to its own layout, and any value it
     * does not match falls back to the bottom layout.
     */
    public enum BannerType {
        TOP,
        BOTTOM,
        BOTTOM_FRONT,
    }

    /**
     * Set by WheelWebViewFragment_ViewBinding; banners are loaded into this container, and
     * onResume uses its child count to tell whether a banner is already on screen.
     */
    @BindView(IdRes.fragment_web_view_wheel_banner_ad_container)
    public FrameLayout bannerAdContainer;
    @BindView(IdRes.toolbar)
    public Toolbar toolbar;
    @BindView(IdRes.fragment_web_view_progress_bar_center)
    public ProgressBar progressBarCenter;

    /**
     * These managers are filled by the app component's inject call in onViewCreated, so they stay
     * null before that and when the fragment has no activity at that point.
     */
    public BuzzBreakTaskExecutor buzzBreakTaskExecutor;
    public TabHost tabHost;
    public ImageDownloadHelper shareHelper;
    public InterstitialAdManager interstitialAdManager;
    public FirebaseRemoteConfigSession featureFlags;
    public OfferWallManager offerWallManager;
    public ImageSaveToGalleryHelper imageSaveToGalleryHelper;
    public CommonPreferencesManager commonPreferencesManager;
    public AdPreferencesManager adPreferencesManager;
    public ApiManager apiManager;
    public BannerAdManager bannerAdManager;
    public RewardedVideoAdManager rewardedVideoAdManager;
    public AdLifecycle adLifecycle;
    public AnalyticsLogger analyticsLogger;
    /**
     * Created in onViewCreated on the main thread, so posts run there; onDestroy drops every
     * pending post, including those from AndroidBridge.
     */
    public Handler mainHandler;
    public AdViewModel adViewModel;
    public AuthManager authManager;
    /**
     * One listener serves both the login and the GAID events and just reloads the page; it is kept
     * so a re-created view and onDestroy can unregister it.
     */
    public GlobalEventCenter.EventListener loginListener;
    /**
     * Kept so onPause can remove exactly the poll that scheduleBannerPoll posted on
     * bannerAdContainer.
     */
    public Runnable bannerPollRunnable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The results are delivered on the parent fragment manager, and the listeners are bound to
        // this fragment's lifecycle, so they stop when it is destroyed; the keys must match the
        // ones the share dialog sets.
        super.onCreate(savedInstanceState);
        // 註冊分享視窗的按鈕事件
        getParentFragmentManager().setFragmentResultListener("request_key_share_text_click", this, new ShareTextClickListener(this));
        getParentFragmentManager().setFragmentResultListener("request_key_share_image_click", this, (key, result) -> ShareChannelDialogFragment.shareImage(getActivity(), result));
        // The helper is only built while attached; otherwise imageSaveToGalleryHelper stays null.
        if (getContext() != null) {
            imageSaveToGalleryHelper = new ImageSaveToGalleryHelper(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Without an activity nothing below runs: no injection, no base view setup, no bridge or
        // listeners.
        if (getActivity() == null) return;

        ((AppComponentProvider) getActivity().getApplicationContext()).getAppComponent().inject(this);
        // The injection just above comes before this call so that any base-class work, such as a
        // first loadUrl, already sees apiManager, authManager and the preference managers used for
        // cookies.
        super.onViewCreated(view, savedInstanceState);

        mainHandler = new Handler();
        // Scoped to this fragment, so adUnitId and loading outlive view re-creation and
        // configuration changes for as long as the fragment lives.
        adViewModel = new ViewModelProvider(this).get(AdViewModel.class);

        // 註冊 java bridge，讓 web 可以呼叫 Android API
        if (getActivity() != null) {
            // Registered under the name "Android", so page script calls
            // window.Android.syncCookie(); nothing is registered when webView is null.
            AndroidBridge bridge = new AndroidBridge();
            if (webView != null) {
                webView.addJavascriptInterface(bridge, "Android");
            }
        }

        // Stays visible until onPageLoaded hides it.
        progressBarCenter.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            // Subclasses choose visibility and title colour by overriding shouldShowToolbar and
            // getToolbarTextColor.
            toolbar.setVisibility(shouldShowToolbar() ? View.VISIBLE : View.GONE);
            toolbar.setTitleTextColor(getToolbarTextColor());
            // With no context the background becomes 0, a fully transparent colour.
            toolbar.setBackgroundColor(getContext() != null ? ContextCompat.getColor(getContext(), ColorRes.white_100) : 0);
            toolbar.setLogo(ConfigProvider.get().config.getLogo());
            toolbar.setTitle(ConfigProvider.get().config.getTitle());
            int spacing = getResources().getDimensionPixelSize(DimenRes.spacing_medium);
            // Equal start and end insets of spacing_medium around the logo and title.
            toolbar.setContentInsetsRelative(spacing, spacing);
        }

        // 監聽登入及取得 GAID 的事件
        // 重新建立 View 時（例如從 back stack 返回）先移除前一個 listener
        if (loginListener != null) GlobalEventCenter.unregister(loginListener);
        // The event name and arguments are ignored; either event reloads the page.
        loginListener = (event, args) -> reloadPage();
        GlobalEventCenter.register("on_login_succeeded", loginListener);
        GlobalEventCenter.register("on_get_gaid_result", loginListener);
    }

    @Override
    public final void onPageLoaded(@NonNull WebView view, @NonNull String url) {
        // progressBarCenter is null-checked because the page may finish after the view has been
        // torn down.
        super.onPageLoaded(view, url);
        if (progressBarCenter != null) {
            progressBarCenter.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every callback and message, so no bridge post runs after
        // destruction.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (loginListener != null) {
            // Unregistering happens while holding the GlobalEventCenter class lock.
            synchronized (GlobalEventCenter.class) {
                GlobalEventCenter.unregister(loginListener);
            }
        }
        if (adLifecycle != null) {
            adLifecycle.destroy();
        }
        super.onDestroy();
    }

    /**
     * 載入 Banner 廣告
     */
    public final void loadBannerAd() {
        // Needs adUnitId to have been set on the view model; otherwise nothing loads. Setting
        // loading to true keeps onResume from starting a second load until
        // BannerAdCallback.onAdClosed sets it back to false. A null placement is sent as an empty
        // string.
        if (getActivity() != null && adViewModel.adUnitId != null) {
            adViewModel.loading = true;
            bannerAdManager.loadBanner(getActivity(), bannerAdContainer, adViewModel.adUnitId, new BannerAdCallback(this), adViewModel.placement != null ? adViewModel.placement : "");
        }
    }

    /**
     * 取得此 Fragment 顯示的 Banner 廣告類型
     */
    public BannerType getBannerType() {
        // Default is BOTTOM; a subclass that overrides this changes which layout getLayoutResId
        // inflates.
        return BannerType.BOTTOM;
    }

    /**
     * 取得此 Fragment 當前的 Toolbar 顯示狀態
     */
    public boolean shouldShowToolbar() {
        // A subclass opts in to the toolbar by implementing IToolbar.
        return this instanceof IToolbar;
    }

    /**
     * 取得此 Toolbar 文字的顏色
     */
    public int getToolbarTextColor() {
        // Returns 0, a transparent colour, when the fragment is detached.
        return getContext() != null ? ContextCompat.getColor(getContext(), ColorRes.black_100) : 0;
    }

    @Override
    public final int getLayoutResId() {
        // For example, a subclass returning TOP inflates fragment_web_view_wheel_banner_ad_top,
        // while BOTTOM and any unmatched value use the bottom layout.
        switch (getBannerType()) {
            case TOP:
                return LayoutRes.fragment_web_view_wheel_banner_ad_top;
            case BOTTOM_FRONT:
                return LayoutRes.fragment_web_view_wheel_banner_ad_bottom_front;
            case BOTTOM:
            default:
                return LayoutRes.fragment_web_view_wheel_banner_ad_bottom;
        }
    }

    @Override
    public final void onPullToRefresh() {
        // A pull while a refresh is already showing does nothing, so reloadPage is not called
        // twice; this method only starts the indicator.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            reloadPage();
        }
    }

    public final void notifyBackPressed() {
        // Calls the page's onBackPressed(). evaluateJavascript hands back the JSON text of the
        // result, so only a literal boolean true counts as handled; a missing function gives
        // "null" and falls through to history or finish.
        evaluateJavascript(String.format("%s()", "javascript:onBackPressed"), handled -> {
            // The page answers true when it handled Back itself
            if ("true".equals(handled) || getActivity() == null) return;
            // Walks back in WebView history when possible; otherwise the whole activity is
            // finished.
            if (webView != null && webView.canGoBack()) webView.goBack(); else getActivity().finish();
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the activity tracks a current fragment, only that fragment continues, so fragments
        // that are not current neither notify their page nor load ads.
        if (getActivity() instanceof CurrentFragmentProvider && ((CurrentFragmentProvider) getActivity()).getCurrentFragment() != this) {
            return;
        }

        // Tells the page it is visible again; the result is ignored.
        evaluateJavascript(String.format("%s()", "javascript:onResume"), null);

        // Skipped when no unit id is set or a load is still in flight, which keeps one banner
        // request at a time.
        if (adViewModel.adUnitId != null && !adViewModel.loading) {
            // 廣告還沒載入，立刻載廣告，廣告有載，就準備 poll
            if (bannerAdContainer.getChildCount() == 0) {
                loadBannerAd();
            } else {
                scheduleBannerPoll();
            }
        }

        if (adLifecycle != null) {
            adLifecycle.resume();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // A menu page URL from the arguments adds item 101, titled by "menu_title" and always
        // shown as an action; otherwise the share menu is inflated when hasShareUrl holds.
        if (!TextUtils.isEmpty(getMenuPageUrl())) {
            Bundle arguments = getArguments();
            menu.add(Menu.NONE, 101, Menu.NONE, arguments != null ? arguments.getString("menu_title", null) : null).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else if (hasShareUrl()) {
            inflater.inflate(MenuRes.menu_web_activity, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the page's own back handling instead of closing directly.
        if (item.getItemId() == android.R.id.home) {
            notifyBackPressed();
            return true;
        }
        // 101 is the item added in onCreateOptionsMenu for the menu page.
        if (item.getItemId() == 101 && getMenuPageUrl() != null) {
            openMenuPage(getMenuPageUrl());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Tells the page it is hidden; the result is ignored.
        evaluateJavascript(String.format("%s()", "javascript:onPause"), null);
        // Only the pending poll is cancelled; a load already in flight and the loading flag are
        // left as they are.
        if (bannerPollRunnable != null) {
            bannerAdContainer.removeCallbacks(bannerPollRunnable);
        }
        if (adLifecycle != null) {
            adLifecycle.pause();
        }
    }

    @Override
    public final boolean shouldOverrideUrl(@NonNull String url) {
        String scheme = String.format("%s://", ConfigProvider.get().config.getScheme());
        // Every URL with the scheme is consumed (returns true) even when its host is null or
        // unknown, so the WebView never tries to open it; without an activity, scheme URLs fall
        // through to false.
        if (getActivity() != null && url.startsWith(scheme)) {
            FragmentActivity activity = getActivity();
            Uri uri = Uri.parse(url);
            BridgeAction action = null;
            if (uri != null && uri.getHost() != null) {
                // Host names here must stay in step with the supportMethods cookie in
                // injectCookies. Several hosts share one action class and differ only by the int
                // selector passed last.
                switch (uri.getHost()) {
                    case "generateChecksumData":
                        action = new ChecksumAction(activity, uri, this);
                        break;
                    case "startWebViewActivity":
                        action = new WebViewActivityAction(activity, uri, this);
                        break;
                    case "startWebViewWithMenu":
                        action = new WebViewMenuAction(activity, uri, this);
                        break;
                    case "startWebViewWithExternalBrowser":
                        action = new ExternalBrowserAction(activity, uri, this);
                        break;
                    case "login":
                        action = new TabAction(activity, uri, this, 0);
                        break;
                    case "selectTab":
                        action = new TabAction(activity, uri, this, 1);
                        break;
                    case "closeWebViewActivity":
                        action = new CloseWebViewAction(activity, uri, this);
                        break;
                    case "addBadgeOnTab":
                        action = new RewardedVideoAction(activity, uri, this, 0);
                        break;
                    case "showRewardedVideoAd":
                        action = new RewardedVideoAction(activity, uri, this, 1);
                        break;
                    case "firebaseLogEvent":
                        action = new FirebaseLogAction(activity, uri, this, 0);
                        break;
                    case "prepareOfferWall":
                        action = new FirebaseLogAction(activity, uri, this, 1);
                        break;
                    case "showOfferWall":
                        action = new FirebaseLogAction(activity, uri, this, 2);
                        break;
                    case "shareTextViaDialog":
                        action = new ShareTextAction(activity, uri, this);
                        break;
                    case "shareImageViaDialog":
                        action = new ShareImageAction(activity, uri, this);
                        break;
                    case "copyToClipboard":
                        action = new UrlAction(activity, uri, this, 0);
                        break;
                    case "openUrlWithExternalBrowser":
                        action = new UrlAction(activity, uri, this, 1);
                        break;
                    case "fetchGAID":
                        action = new GaidAction(activity, uri, this);
                        break;
                    case "setSwipeRefreshEnabled":
                        action = new SwipeRefreshAction(activity, uri, this);
                        break;
                    case "checkIsUsingVpn":
                        action = new SessionAction(activity, uri, this, 0);
                        break;
                    case "openAppOrGooglePlay":
                        action = new OpenAppAction(activity, uri, this, 0);
                        break;
                    case "setUserProfile":
                        action = new OpenAppAction(activity, uri, this, 1);
                        break;
                    case "prepareInterstitialAd":
                        action = new PrepareInterstitialAction(activity, uri, this);
                        break;
                    case "showInterstitialAd":
                        action = new AdAction(activity, uri, this, 1);
                        break;
                    case "showBannerAd":
                        action = new AdAction(activity, uri, this, 0);
                        break;
                    case "saveImageToGallery":
                        action = new AdAction(activity, uri, this, 2);
                        break;
                    case "startGooglePlayPay":
                        action = new GooglePlayPayAction(activity, uri, this);
                        break;
                    case "hideBannerAd":
                        action = new BannerHideAction(activity, uri, this, 0);
                        break;
                    case "checkIsShowingBannerAd":
                        action = new BannerStatusAction(activity, uri, this);
                        break;
                    case "logout":
                        action = new SessionAction(activity, uri, this, 1);
                        break;
                    case "startDebugSettingActivity":
                        action = new BannerHideAction(activity, uri, this, 1);
                        break;
                    case "startGooglePlayInAppReview":
                        action = new InAppReviewAction(activity, uri, this);
                        break;
                }
            }
            // An unknown host leaves action null; the URL is still consumed.
            if (action != null) {
                action.execute();
            }
            return true;
        }
        // Any other URL is left to the WebView to load normally.
        return false;
    }

    public final void injectCookies(@NonNull String url) {
        // Detached fragments write no cookies.
        if (getContext() == null) {
            return;
        }

        // createInstance must run before the getInstance call at the end of this method, which
        // otherwise throws.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        Context context = getContext();
        ArrayList<String> cookies = new ArrayList<>();
        // Each cookie is "name=value"; String.format turns a null value into the text "null", so a
        // missing GAID is sent as "gaid=null".
        cookies.add(String.format("%s=%s", "token", apiManager.getToken()));
        cookies.add(String.format("%s=%s", "account_id", authManager.getAccountId()));
        cookies.add(String.format("%s=%s", "device_id", Utils.loadOrGenerateDeviceId(context)));
        cookies.add(String.format("%s=%s", "app_version", Utils.getAppVersionCode(context)));
        // Locale.ENGLISH keeps the digits ASCII, for example "os_version=33".
        cookies.add(String.format(Locale.ENGLISH, "%s=%d", "os_version", Build.VERSION.SDK_INT));
        // Uses Locale.toString, for example "zh_TW".
        cookies.add(String.format("%s=%s", "locale", Locale.getDefault()));
        cookies.add(String.format("%s=%s", "gaid", commonPreferencesManager.getGAID()));
        cookies.add(String.format("%s=%s", "app_id", CommonContext.getInstance().adAppId()));
        // Comma-separated list of bridge hosts the page may call; it must list the same names as
        // the switch in shouldOverrideUrl.
        cookies.add(String.format("%s=%s", "supportMethods",
                "startWebViewActivity,closeWebViewActivity,firebaseLogEvent,generateChecksumData,login,addBadgeOnTab,selectTab,showRewardedVideoAd,showOfferWall,startWebViewWithMenu,shareTextViaDialog,copyToClipboard,fetchGAID,openAppOrGooglePlay,startWebViewWithExternalBrowser,shareImageViaDialog,setSwipeRefreshEnabled,checkIsUsingVpn,prepareOfferWall,prepareInterstitialAd,showInterstitialAd,showBannerAd,checkIsShowingBannerAd,openUrlWithExternalBrowser,saveImageToGallery,logout,setUserProfile,startGooglePlayPay,startDebugSettingActivity,hideBannerAd,startGooglePlayInAppReview"));
        // The should_skip_ad cookie is added only for logged-out users when the remote flag is
        // true; in every other case the cookie is absent, not set to false.
        if (!authManager.isLoggedIn()) {
            if (featureFlags.remoteConfig.getBoolean("should_skip_ad")) {
                cookies.add(String.format("%s=%s", "should_skip_ad", "true"));
            }
        }

        // Clears every stored cookie for every site first, so values left from an earlier account
        // or page do not linger.
        cookieManager.removeAllCookie();
        for (String cookie : cookies) {
            // Each cookie gets "SameSite=None; Secure", so it is sent with cross-site requests but
            // only over HTTPS.
            cookieManager.setCookie(url, String.format("%s; SameSite=None; Secure", cookie));
        }
        // Flushes the new cookies to storage.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 將事件參數轉成 Bundle 後送到 Firebase Analytics，並交給 AnalyticsLogger 記錄
     */
    public final void logFirebaseEvent(@NonNull String eventName, @NonNull Map<String, Object> params) {
        if (getContext() == null) {
            return;
        }

        // The Firebase instance comes from analyticsLogger's context, not this fragment's.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(analyticsLogger.context);
        Bundle bundle = new Bundle();
        // Branch order matters: arrays and ArrayList are Serializable, so they are matched first.
        // Maps are left out of the Serializable branch so they become JSON text; for example
        // {"level": 3, "meta": {"a": 1}} gives putInt("level", 3) and putString("meta",
        // "{\"a\":1}"). Null values and types matching no branch are dropped silently.
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof Byte) {
                bundle.putByte(key, (Byte) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof Short) {
                bundle.putShort(key, (Short) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Parcelable[]) {
                bundle.putParcelableArray(key, (Parcelable[]) value);
            } else if (value instanceof ArrayList) {
                try {
                    // Any ArrayList goes here whatever its element type; an exception drops just
                    // this key.
                    bundle.putParcelableArrayList(key, (ArrayList) value);
                } catch (Exception ignored) {
                    // 無法放進 Bundle 的值直接略過
                }
            } else if (value instanceof Serializable && !(value instanceof Map)) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof Map) {
                try {
                    bundle.putString(key, new JSONObject((Map) value).toString());
                } catch (Exception ignored) {
                    // 無法轉成 JSON 的值直接略過
                }
            }
        }
        // Firebase receives the converted Bundle, while analyticsLogger receives the original
        // params map.
        firebaseAnalytics.logEvent(eventName, bundle);
        analyticsLogger.logEvent(eventName, params);
    }

    /**
     * 依照 poll_interval_seconds 排程下一次 Banner 廣告的 poll
     */
    public final void scheduleBannerPoll() {
        if (getActivity() != null && adViewModel.adUnitId != null) {
            // The interval comes from the cached AdGroup settings. A missing group, missing
            // settings, or an absent or non-positive value (optInt gives 0) means no poll is
            // scheduled.
            AdGroup adCache = adPreferencesManager.getAdGroup(adViewModel.adUnitId);
            if (adCache != null
                && adCache.settings != null
                && adCache.settings.optInt("poll_interval_seconds") > 0) {
                // Stored so onPause can remove it; each run calls loadBannerAd again.
                bannerPollRunnable = this::loadBannerAd;
                // With poll_interval_seconds 30 the delay is 30 * 1000L = 30000 ms; the long
                // literal keeps the multiply from overflowing int.
                bannerAdContainer.postDelayed(bannerPollRunnable, adCache.settings.optInt("poll_interval_seconds") * 1000L);
            }
        }
    }

    /**
     * 將 checksum 結果回傳給 JS
     */
    public final void sendChecksumResult(@NonNull String checksumData) {
        if (getActivity() != null) {
            // For data abc123 the page runs onGenerateChecksumDataResult("abc123"); the data is
            // placed inside double quotes as is.
            evaluateJavascript(String.format("%s(\"%s\")", "javascript:onGenerateChecksumDataResult", checksumData), null);
        }
    }

    public final void dismissLoadingDialog() {
        if (getContext() == null) return;
        // The loading dialog is found by AdDialogFragment.TAG in the child fragment manager; if
        // none is showing, nothing happens.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(AdDialogFragment.TAG);
        if (fragment instanceof AdDialogFragment) {
            UIUtils.safelyDismissDialogFragment((AdDialogFragment) fragment);
        }
    }

    /**
     * 開啟其他頁面
     */
    @Override
    public final void loadUrl(@NonNull String url) {
        if (getContext() != null && webView != null) {
            // Cookies are written for this exact URL before loading so the first request already
            // carries them.
            injectCookies(url);
            webView.loadUrl(url);
        }
    }

    /**
     * 取得選單頁面網址
     */
    public final String getMenuPageUrl() {
        Bundle arguments = getArguments();
        // Null when there are no arguments or no "menu_page_url".
        return arguments != null ? arguments.getString("menu_page_url", null) : null;
    }

    @Override
    public boolean hasShareUrl() {
        // A menu page URL counts as a share URL, so an options menu exists; onCreateOptionsMenu
        // checks the menu URL first.
        return !TextUtils.isEmpty(getMenuPageUrl()) || super.hasShareUrl();
    }

    /**
     * 開啟選單頁面
     */
    public final void openMenuPage(@NonNull String url) {
        if (getContext() != null && !TextUtils.isEmpty(url)) {
            // The menu page opens in a new WheelWebViewActivity rather than in this WebView.
            WheelWebViewActivity.start(getContext(), url);
        }
    }

    /**
     * 顯示廣告的 callback，避免強引用而引發記憶體洩漏
     */
    public static final class BannerAdCallback implements BannerAdManager.Callback {
        /**
         * Only a weak reference is held, so an ad manager keeping this callback does not keep a
         * destroyed fragment alive.
         */
        public final WeakReference<WheelWebViewFragment> fragmentRef;

        public BannerAdCallback(WheelWebViewFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onAdClosed() {
            if (fragmentRef.get() == null) return;
            WheelWebViewFragment fragment = fragmentRef.get();
            if (fragment.getActivity() != null) {
                if (fragment.bannerAdManager != null && fragment.adViewModel.adUnitId != null) {
                    // The closed banner is cleared for the current unit id; loading is then reset
                    // so a later onResume or poll may load again, and the next poll is scheduled.
                    fragment.bannerAdManager.clearBanner(fragment.getActivity(), fragment.adViewModel.adUnitId);
                }
                fragment.adViewModel.loading = false;
                fragment.scheduleBannerPoll();
            }
        }
    }

    /**
     * 激勵廣告的 callback，避免強引用而引發記憶體洩漏
     */
    public static final class RewardedVideoCallback implements RewardedVideoAdManager.Listener {
        public final WeakReference<WheelWebViewFragment> fragmentRef;

        public RewardedVideoCallback(WheelWebViewFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onLoadFailed(@NonNull String unitId, @NonNull String adNetworkName, @NonNull String message) {
            if (fragmentRef.get() == null) return;
            // On failure the loading dialog is closed, the failed ad is cleared, and the page is
            // told. JSONObject.quote makes the message a quoted JavaScript string, so a message
            // containing quotes, such as He said "hi", becomes "He said \"hi\"". unitId and
            // adNetworkName are placed inside quotes as is.
            WheelWebViewFragment fragment = fragmentRef.get();
            if (fragment.getContext() != null) {
                fragment.dismissLoadingDialog();
                fragment.rewardedVideoAdManager.clearAd(unitId);
                fragment.evaluateJavascript(String.format("%s(\"%s\", \"%s\", %s)", "javascript:onRewardedVideoAdLoadFailure", unitId, adNetworkName, JSONObject.quote(message)), null);
            }
        }

        @Override
        public final void onAdClosed() {
            // Closing the ad only dismisses the loading dialog; nothing is sent to the page.
            if (fragmentRef.get() != null) fragmentRef.get().dismissLoadingDialog();
        }
    }

    /**
     * WebView 與 Android 互動
     */
    public final class AndroidBridge {
        @JavascriptInterface
        public void syncCookie() {
            if (mainHandler != null) {
                mainHandler.post(() -> {
                    // 只替此頁面自己的網域設定 cookie，不給導向的外部網頁
                    if (webView != null && webView.getUrl() != null && getArguments() != null
                            && TextUtils.equals(Uri.parse(webView.getUrl()).getHost(), Uri.parse(getArguments().getString("url", "")).getHost())) {
                        // For example, when the page opened from the "url" argument on host A is
                        // still on host A, cookies are written for the current URL; after
                        // navigating to host B, nothing is written.
                        injectCookies(webView.getUrl());
                    }
                });
            }
        }
    }

    /**
     * 插頁廣告的 callback，避免強引用而引發記憶體洩漏
     */
    public static final class WeakFragmentHolder implements InterstitialAdManager.Listener {
        /**
         * Interstitial counterpart of RewardedVideoCallback, holding the fragment only weakly.
         */
        public final WeakReference<WheelWebViewFragment> fragmentRef;

        public WeakFragmentHolder(WheelWebViewFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onAdClosed() {
            if (fragmentRef.get() != null) fragmentRef.get().dismissLoadingDialog();
        }

        @Override
        public final void onLoadFailed(@NonNull String unitId, @NonNull String adNetworkName, @NonNull String message) {
            // Ignored once the fragment is collected or detached.
            if (fragmentRef.get() == null || fragmentRef.get().getContext() == null) return;
            fragmentRef.get().dismissLoadingDialog();
            // Tells the page which unit and network failed, with the message quoted as a
            // JavaScript string.
            fragmentRef.get().evaluateJavascript(String.format("%s(\"%s\", \"%s\", %s)", "javascript:onInterstitialAdLoadFailure", unitId, adNetworkName, JSONObject.quote(message)), null);
        }
    }
}
