/*
 * Hosts an in-app web page with a toolbar, a polling banner ad and a bridge from page-issued URLs
 * to native commands. onViewCreated injects dependencies, builds the view model and
 * BannerController, exposes a JsBridge to the page as "Android" and listens for login and GAID
 * events. loadPage writes session cookies before every load. Banner state lives in the view model:
 * loadBannerAd marks a load in flight, WeakBannerCallback clears the banner and reschedules when
 * the ad closes, and schedulePoll posts the next round; onPause cancels that post and onResume
 * restarts it. Page lifecycle and Back are forwarded as JavaScript calls, and app-scheme URLs are
 * dispatched by host to command objects that act back through this fragment as CommandHost.
 */
package com.caldevel.android.ui.web;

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

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldevel.android.ad.banner.BannerAdManager;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.ad.interstitial.InterstitialAdManager;
import com.caldevel.android.ad.rewarded_video.RewardedVideoAdManager;
import com.caldevel.android.api.BuzzBreak;
import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.common.event.GlobalEventCenter;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.ui.BaseContext;
import com.caldevel.android.ui.base.IToolbar;
import com.caldevel.android.ui.dagger.BaseComponentProvider;
import com.caldevel.android.ui.data.BasePreferencesManager;
import com.caldevel.android.ui.shared.ImageSaveToGalleryHelper;
import com.caldevel.android.utils.Utils;
import com.caldevel.android.CommonContext;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;

import d9.ColorIds;
import d9.DialogIds;
import d9.DimenIds;
import d9.LayoutIds;
import d9.MenuIds;

import ja.WheelWebViewModel;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import ka.AccountAndBannerCommand;
import ka.AddBadgeOnTabCommand;
import ka.BannerAndProfileCommand;
import ka.CheckIsUsingVpnCommand;
import ka.CloseWebViewActivityCommand;
import ka.CommandHost;
import ka.CopyToClipboardCommand;
import ka.FetchGaidCommand;
import ka.FirebaseLogEventCommand;
import ka.HideBannerAdCommand;
import ka.LoginCommand;
import ka.NavigationCommand;
import ka.OpenAppOrGooglePlayCommand;
import ka.OpenUrlWithExternalBrowserCommand;
import ka.PrepareOfferWallCommand;
import ka.SaveImageToGalleryCommand;
import ka.SetSwipeRefreshEnabledCommand;
import ka.ShareChannelDialogFragment;
import ka.ShareImageViaDialogCommand;
import ka.ShareTextViaDialogCommand;
import ka.ShowOfferWallCommand;
import ka.StartDebugSettingActivityCommand;
import ka.StartGooglePlayInAppReviewCommand;
import ka.StartWebViewWithExternalBrowserCommand;
import ka.StartWebViewWithMenuCommand;
import ka.UrlCommand;

import org.json.JSONObject;

import com.caldevel.android.models.AdGroup;

import u8.BannerController;

import v9.CurrentFragmentProvider;
import v9.Refreshable;


/**
 * Subclasses tune the screen through the protected hooks isTopBannerAd, hasOptionMenu,
 * getToolbarTitleColor and shouldShowToolbar, and getLayoutResId picks the layout from the
 * resulting banner type.
 */
public class WheelWebViewFragment extends WebViewFragment implements CommandHost, Refreshable {

    /**
     * These three views are required by WheelWebViewFragment_ViewBinding, so binding fails if the
     * chosen layout lacks any of them.
     */
    @BindView(DialogIds.toolbar)
    public Toolbar toolbar;
    @BindView(DialogIds.fragment_web_view_wheel_banner_ad_container)
    public FrameLayout bannerAdContainer;
    @BindView(DialogIds.fragment_web_view_progress_bar_center)
    public ProgressBar progressBarCenter;

    /**
     * Used as the colour int when no Context is attached; a colour int of 0 is fully transparent.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * None of these managers is assigned in this class; onViewCreated calls the base component's
     * inject(this) before this class uses them.
     */
    public ApiManager apiManager;
    public AuthManager authManager;
    public BuzzBreak buzzBreak;
    public AdPreferencesManager adPreferencesManager;
    public CommonPreferencesManager commonPreferencesManager;
    public BasePreferencesManager basePreferencesManager;
    public EventManager eventManager;
    public InterstitialAdManager interstitialAdManager;
    public OfferWallManager offerWallManager;
    public RewardedVideoAdManager rewardedVideoAdManager;
    public BuzzBreakTaskExecutor buzzBreakTaskExecutor;

    /**
     * Holds bannerAdGroupId, bannerAdLoading and bannerAdExtra, which WeakBannerCallback and
     * BannerController also read and write; being fragment-scoped, it survives configuration
     * changes.
     */
    public WheelWebViewModel webViewModel;
    public BannerAdManager bannerAdManager;
    public BannerController bannerController;

    /**
     * A single listener serves both registered events; onGlobalEvent tells them apart by name.
     */
    public GlobalEventCenter.EventListener eventListener;

    /**
     * Created in onViewCreated on the main thread, so its posts run on the main looper; onDestroy
     * removes every pending post.
     */
    public Handler handler;

    /**
     * Kept so onPause can remove the pending poll from bannerAdContainer's queue, the same view it
     * was posted on.
     */
    public Runnable pollRunnable;


    /**
     * Holds the fragment weakly, so a pending ad callback cannot keep a destroyed fragment alive;
     * the call is dropped if the fragment is gone or detached.
     */
    public static final class WeakBannerCallback implements BannerAdManager.Callback {
        public final WeakReference<WheelWebViewFragment> fragmentRef;

        public WeakBannerCallback(WheelWebViewFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onAdClosed() {
            if (fragmentRef.get() == null) return;
            WheelWebViewFragment fragment = fragmentRef.get();
            // clearBanner needs the activity, so a detached fragment ignores the close.
            if (fragment.getActivity() == null) return;

            if (fragment.bannerAdManager != null && fragment.webViewModel.bannerAdGroupId != null) {
                fragment.bannerAdManager.clearBanner(fragment.getActivity(), fragment.webViewModel.bannerAdGroupId);
            }

            // Reset banner state and poll
            fragment.webViewModel.bannerAdLoading = false;
            // Restarts polling so a new banner loads after the ad group's interval; with no
            // interval configured, nothing is scheduled here.
            fragment.schedulePoll();
        }
    }

    /**
     * The base getBannerType yields only TOP or BOTTOM; BOTTOM_FRONT is reached only through an
     * override.
     */
    public enum BannerType {
        TOP,
        BOTTOM,
        BOTTOM_FRONT
    }

    /**
     * Null when the fragment has no arguments or no "menu_page_url"; a non-empty value adds the
     * menu item and makes hasShareUrl true.
     */
    public final String getMenuPageUrl() {
        return getArguments() != null ? getArguments().getString("menu_page_url", null) : null;
    }

    public BannerType getBannerType() {
        return isTopBannerAd() ? BannerType.TOP : BannerType.BOTTOM;
    }

    protected boolean isTopBannerAd() {
        return false;
    }

    protected boolean hasOptionMenu() {
        return false;
    }

    // The banner poll: a new round unless one is running
    private void pollBannerAd() {
        // While a load is in flight this round does nothing and schedules nothing; the next round
        // comes from WeakBannerCallback.onAdClosed or from onResume.
        if (!webViewModel.bannerAdLoading) {
            loadBannerAd();
        }
    }

    // A new login reloads the page with its token; a new GAID goes into the cookies
    private void onGlobalEvent(@NonNull String event, Bundle args) {
        // Both events are ignored before a page has a URL, since there is nothing to reload or
        // attach cookies to yet.
        if (getContext() == null || TextUtils.isEmpty(currentUrl)) return;
        if ("on_login_succeeded".equals(event)) {
            reloadPage();
        } else {
            // Only on_get_gaid_result reaches here, and syncCookies rereads the GAID from
            // commonPreferencesManager.
            syncCookies(currentUrl);
        }
    }

    // The page's onBackPressed() answers true when it handled Back itself
    private void onBackPressedResult(String handled) {
        // Any answer other than the string "true" falls through to native handling, unless the
        // activity is gone.
        if ("true".equals(handled) || getActivity() == null) return;
        // WebView history is used first; only when there is none does Back close the whole
        // activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }


    /**
     * Reads "poll_interval_seconds" from the ad group settings; a missing key or missing settings
     * gives 0, and 0 or less means no poll is scheduled.
     */
    public final void schedulePoll() {
        if (getActivity() == null) return;
        String adGroupId = webViewModel.bannerAdGroupId;
        if (adGroupId == null) return;
        AdGroup bannerAdGroup = adPreferencesManager.getAdGroup(adGroupId);
        if (bannerAdGroup == null) return;

        int intervalSeconds = bannerAdGroup.settings != null
                ? bannerAdGroup.settings.optInt("poll_interval_seconds") : 0;

        // For example, an interval of 30 posts pollBannerAd 30 000 ms later; the long
        // multiplication keeps large intervals from overflowing int.
        if (intervalSeconds > 0) {
            // Each call replaces pollRunnable, and posting on bannerAdContainer ties the delay to
            // that view's queue, which onPause clears.
            pollRunnable = this::pollBannerAd;
            bannerAdContainer.postDelayed(pollRunnable, intervalSeconds * 1000L);
        }
    }

    /**
     * Without an activity or an ad group id nothing happens and bannerAdLoading stays as it was.
     */
    public final void loadBannerAd() {
        if (getActivity() == null) return;
        if (webViewModel.bannerAdGroupId == null) {
            return;
        }

        // Set before the request so pollBannerAd and onResume cannot start a second load;
        // WeakBannerCallback.onAdClosed clears it.
        webViewModel.bannerAdLoading = true;
        // A fresh weak callback is passed per load, and a null extra is sent as an empty string.
        bannerAdManager.loadBanner(
                getActivity(),
                bannerAdContainer,
                webViewModel.bannerAdGroupId,
                new WeakBannerCallback(this),
                webViewModel.bannerAdExtra != null ? webViewModel.bannerAdExtra : ""
        );
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only the fragment currently shown by the host activity reacts
        if (getActivity() instanceof CurrentFragmentProvider) {
            CurrentFragmentProvider provider = (CurrentFragmentProvider) getActivity();
            if (provider.getCurrentFragment() != this) {
                return;
            }
        }
        // Tells the page it is visible again; in a host that reports a current fragment,
        // background tabs return before this and skip the banner work too.
        evaluateScript("javascript:onResume()", null);

        // With an ad group and no load in flight, an empty container means a banner must be loaded
        // now; a non-empty one only needs the poll that onPause removed.
        if (webViewModel.bannerAdGroupId != null) {
            if (!webViewModel.bannerAdLoading) {
                if (bannerAdContainer.getChildCount() == 0) {
                    loadBannerAd();
                } else {
                    schedulePoll();
                }
            }
        }
        if (bannerController != null) {
            bannerController.resume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Unlike onResume, this runs for every instance, whether or not it is the host's current
        // fragment.
        evaluateScript("javascript:onPause()", null);

        // Removing the pending poll stops banner loads while paused; onResume reschedules or
        // reloads.
        if (pollRunnable != null) {
            bannerAdContainer.removeCallbacks(pollRunnable);
        }
        if (bannerController != null) {
            bannerController.pause();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Without an activity the whole setup, including the superclass's, is skipped.
        if (getActivity() == null) return;

        ((BaseComponentProvider) getActivity().getApplicationContext()).provideBaseComponent().inject(this);

        super.onViewCreated(view, savedInstanceState);
        // A menu is needed when the subclass asks for one or when there is a menu or share URL to
        // show.
        setHasOptionsMenu(hasOptionMenu() || hasShareUrl());
        handler = new Handler();
        // Must come before BannerController and before any banner call, since they all read
        // webViewModel.
        this.webViewModel = new ViewModelProvider(this).get(WheelWebViewModel.class);
        bannerController = new BannerController(getActivity(), bannerAdManager, webViewModel, bannerAdContainer);

        if (getActivity() != null) {
            JsBridge jsBridge = new JsBridge();
            if (webView != null) {
                // Pages reach the bridge as Android.syncCookie().
                webView.addJavascriptInterface(jsBridge, "Android");
            }
        }

        // Shown until onPageLoadFinished hides it.
        progressBarCenter.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            // By default the toolbar shows only when the fragment implements IToolbar.
            toolbar.setVisibility(shouldShowToolbar() ? View.VISIBLE : View.GONE);

            toolbar.setTitleTextColor(getToolbarTitleColor());

            toolbar.setBackgroundColor((getContext() != null) ? ContextCompat.getColor(getContext(), ColorIds.white_100) : DEFAULT_VALUE);
            toolbar.setLogo(BaseContext.getInstance().toolbarLogo());
            toolbar.setTitle(BaseContext.getInstance().appName());
            // The same spacing_medium inset is applied at both start and end.
            final int offsetPx = getResources().getDimensionPixelSize(DimenIds.spacing_medium);
            toolbar.setContentInsetsRelative(offsetPx, offsetPx);
        }

        // A view made again (back stack) replaces the listener of the one before
        if (eventListener != null) GlobalEventCenter.unregister(eventListener);
        // Both events go through this listener; onDestroy unregisters it.
        eventListener = (event, args) -> onGlobalEvent(event, args);
        GlobalEventCenter.register("on_login_succeeded", eventListener);
        GlobalEventCenter.register("on_get_gaid_result", eventListener);
    }

    protected int getToolbarTitleColor() {
        return (getContext() != null) ? ContextCompat.getColor(getContext(), ColorIds.black_100) : DEFAULT_VALUE;
    }

    protected boolean shouldShowToolbar() {
        return this instanceof IToolbar;
    }

    /**
     * Logs the event to Firebase Analytics at once and to BuzzBreak on a background task; without
     * a context neither happens. Firebase gets the converted Bundle, so values toBundle drops are
     * lost there, while BuzzBreak receives the original map.
     */
    @Override
    public final void logEvent(@NonNull String name, @NonNull Map<String, Object> params) {
        if (getContext() != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            firebaseAnalytics.logEvent(name, this.toBundle(params));
            buzzBreakTaskExecutor.execute(new BuzzBreakTask<Boolean>(getContext()) {
                @Override
                protected Boolean run() throws BuzzBreakException {
                    return getBuzzBreak().logEvent(name, params);
                }
            });
        }
    }

    /**
     * Converts by the first matching type, so order matters: String and ArrayList are also
     * Serializable and must be caught before the generic Serializable branch. A null value matches
     * no instanceof check and is skipped, and a nested Map becomes JSON text, for example {"a":1}
     * stored as the string {"a":1}.
     */
    private Bundle toBundle(@NonNull Map<String, Object> params) {
        Bundle bundle = new Bundle();
        if (params.isEmpty()) {
            return bundle;
        }
        for (String key : params.keySet()) {
            final Object value = params.get(key);
            if (value instanceof Byte) {
                bundle.putByte(key, (Byte) value);
            }
            else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            }
            else if (value instanceof Short) {
                bundle.putShort(key, (Short) value);
            }
            else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            }
            else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            }
            else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            }
            else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            }
            else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            }
            else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            }
            else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            }
            else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            }
            else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            }
            else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            }
            else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            }
            else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            }
            else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            }
            else if (value instanceof String) {
                bundle.putString(key, (String) value);
            }
            else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);
            }
            else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            }
            else if (value instanceof Parcelable[]) {
                bundle.putParcelableArray(key, (Parcelable[]) value);
            }
            else if (value instanceof ArrayList) {
                // Any exception here leaves the key out of the bundle.
                try {
                    bundle.putParcelableArrayList(key, (ArrayList) value);
                }
                catch (Exception ignored) {}
            }
            else if (value instanceof Serializable && !(value instanceof Map)) {
                bundle.putSerializable(key, (Serializable) value);
            }
            else {
                // Values of any other type, including null, are left out.
                if (!(value instanceof Map)) {
                    continue;
                }
                try {
                    // JSONObject's Map constructor renders the map as JSON text; if that fails the
                    // key is dropped.
                    bundle.putString(key, new JSONObject((Map) value).toString());
                }
                catch (Exception ignored) {}
            }
        }
        return bundle;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is routed through the page's own Back handling instead of closing the screen
        // directly.
        if (item.getItemId() == android.R.id.home) {
            goBackInWeb();
            return true;
        }
        else if (item.getItemId() == 101 && this.getMenuPageUrl() != null) {
            startWebViewActivity(this.getMenuPageUrl());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The page's onBackPressed() result decides in onBackPressedResult whether native Back still
     * runs.
     */
    public final void goBackInWeb() {
        evaluateScript("javascript:onBackPressed()", this::onBackPressedResult);
    }


    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater menuInflater) {
        // A menu page URL takes precedence over the share menu; its item uses the "menu_title"
        // argument, or no title if absent, and always sits in the toolbar.
        if (!TextUtils.isEmpty(this.getMenuPageUrl())) {
            String menuTitle = null;
            if (getArguments() != null) {
                menuTitle = getArguments().getString("menu_title", null);
            }
            MenuItem menuItem = menu.add(Menu.NONE, 101, Menu.NONE, menuTitle);
            menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        else if (this.hasShareUrl()) {
            menuInflater.inflate(MenuIds.menu_web_activity, menu);
        }
    }

    /**
     * Opens the URL in a new WheelWebViewActivity; an empty URL or missing context does nothing.
     */
    public final void startWebViewActivity(@NonNull String url) {
        if (getContext() != null && !TextUtils.isEmpty(url)) {
            WheelWebViewActivity.start(getContext(), url, null, null);
        }
    }

    /**
     * Created in onCreate when a context is attached; otherwise it stays null.
     */
    public ImageSaveToGalleryHelper shareHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Registered in onCreate with this fragment as lifecycle owner, so results from the share
        // dialog under these keys arrive once the fragment is started and the listeners go away
        // with it.
        this.getParentFragmentManager().setFragmentResultListener("request_key_share_text_click", this, (key, result) -> ShareChannelDialogFragment.shareText(getActivity(), result));
        this.getParentFragmentManager().setFragmentResultListener("request_key_share_image_click", this, (key, result) -> ShareChannelDialogFragment.shareImage(getActivity(), result));

        if (getContext() != null) {
            shareHelper = new ImageSaveToGalleryHelper(this);
        }
    }

    @Override
    public final void onRefresh() {
        // Ignored while a refresh is already running, so repeated swipes do not reload twice.
        if (this.swipeRefreshLayout != null && !this.swipeRefreshLayout.isRefreshing()) {
            this.swipeRefreshLayout.setRefreshing(true);
            this.reloadPage();
        }
    }

    // Runs the command named by the host of an app-scheme URL
    @Override
    public final boolean handleUrl(@NonNull String url) {
        // Only URLs starting with "<webBridgeProtocol>://" are handled here. Their host picks the
        // command; an unknown host builds none, but the URL is still consumed by returning true,
        // so it is never loaded. Other URLs, and any URL while detached, return false.
        String deepLinkPrefix = String.format("%s://", BaseContext.getInstance().webBridgeProtocol());
        if (getActivity() != null && url.startsWith(deepLinkPrefix)) {
            FragmentActivity activity = getActivity();
            Uri uri = Uri.parse(url);
            UrlCommand command = null;
            if (uri != null && uri.getHost() != null) {
                switch (uri.getHost()) {
                    case "startWebViewWithExternalBrowser":
                        command = new StartWebViewWithExternalBrowserCommand(activity, uri, this);
                        break;
                    case "startWebViewActivity":
                        // Several hosts share a command class and differ only by the last
                        // argument: NavigationCommand for startWebViewActivity and selectTab,
                        // AccountAndBannerCommand for logout and checkIsShowingBannerAd,
                        // BannerAndProfileCommand for showBannerAd and setUserProfile.
                        command = new NavigationCommand(activity, uri, this, 1);
                        break;
                    case "openUrlWithExternalBrowser":
                        command = new OpenUrlWithExternalBrowserCommand(activity, uri, this);
                        break;
                    case "showOfferWall":
                        command = new ShowOfferWallCommand(activity, uri, this);
                        break;
                    case "startDebugSettingActivity":
                        command = new StartDebugSettingActivityCommand(activity, uri, this);
                        break;
                    case "startGooglePlayInAppReview":
                        command = new StartGooglePlayInAppReviewCommand(activity, uri, this);
                        break;
                    case "setSwipeRefreshEnabled":
                        command = new SetSwipeRefreshEnabledCommand(activity, uri, this);
                        break;
                    case "login":
                        command = new LoginCommand(activity, uri, this);
                        break;
                    case "logout":
                        command = new AccountAndBannerCommand(activity, uri, this, 1);
                        break;
                    case "showBannerAd":
                        command = new BannerAndProfileCommand(activity, uri, this, 0);
                        break;
                    case "hideBannerAd":
                        command = new HideBannerAdCommand(activity, uri, this);
                        break;
                    case "checkIsShowingBannerAd":
                        command = new AccountAndBannerCommand(activity, uri, this, 0);
                        break;
                    case "shareImageViaDialog":
                        command = new ShareImageViaDialogCommand(activity, uri, this);
                        break;
                    case "saveImageToGallery":
                        command = new SaveImageToGalleryCommand(activity, uri, this);
                        break;
                    case "checkIsUsingVpn":
                        command = new CheckIsUsingVpnCommand(activity, uri, this);
                        break;
                    case "shareTextViaDialog":
                        command = new ShareTextViaDialogCommand(activity, uri, this);
                        break;
                    case "copyToClipboard":
                        command = new CopyToClipboardCommand(activity, uri, this);
                        break;
                    case "fetchGAID":
                        command = new FetchGaidCommand(activity, uri, this);
                        break;
                    case "startWebViewWithMenu":
                        command = new StartWebViewWithMenuCommand(activity, uri, this);
                        break;
                    case "openAppOrGooglePlay":
                        command = new OpenAppOrGooglePlayCommand(activity, uri, this);
                        break;
                    case "setUserProfile":
                        command = new BannerAndProfileCommand(activity, uri, this, 1);
                        break;
                    case "closeWebViewActivity":
                        command = new CloseWebViewActivityCommand(activity, uri, this);
                        break;
                    case "addBadgeOnTab":
                        command = new AddBadgeOnTabCommand(activity, uri, this);
                        break;
                    case "selectTab":
                        command = new NavigationCommand(activity, uri, this, 0);
                        break;
                    case "prepareOfferWall":
                        command = new PrepareOfferWallCommand(activity, uri, this);
                        break;
                    case "firebaseLogEvent":
                        command = new FirebaseLogEventCommand(activity, uri, this);
                        break;
                }
            }

            if (command != null) {
                command.execute();
            }
            return true;
        }
        return false;
    }

    @Override
    public final int getLayoutResId() {
        // Unknown types fall back to the bottom banner layout.
        switch (getBannerType()) {
            case TOP: {
                return LayoutIds.fragment_web_view_wheel_banner_ad_top;
            }
            case BOTTOM: {
                return LayoutIds.fragment_web_view_wheel_banner_ad_bottom;
            }
            case BOTTOM_FRONT: {
                return LayoutIds.fragment_web_view_wheel_banner_ad_bottom_front;

            }
            default: {
                return  LayoutIds.fragment_web_view_wheel_banner_ad_bottom;
            }
        }
    }

    @Override
    public boolean hasShareUrl() {
        // True with a menu page URL even when the base class has no share URL.
        return !TextUtils.isEmpty(this.getMenuPageUrl()) || super.hasShareUrl();
    }


    @Override
    public final void onDestroy() {
        // Clears pending posts, such as cookie syncs from JsBridge, so none run after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (eventListener != null) {
            // The unregister happens while holding the GlobalEventCenter class lock.
            synchronized (GlobalEventCenter.class) {
                GlobalEventCenter.unregister(eventListener);
            }
        }


        // The banner controller is destroyed before the superclass tears down the rest.
        if (bannerController != null) {
            bannerController.destroy();
        }

        super.onDestroy();
    }

    /**
     * Page JavaScript calls these methods on a WebView background thread, so work that touches
     * webView is posted to the main-thread handler.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void syncCookie() {
            if (handler != null) {
                handler.post(() -> {
                    // Only the screen's own host gets the session cookies, not a page it navigated to
                    if (webView != null && webView.getUrl() != null
                            && TextUtils.equals(Uri.parse(webView.getUrl()).getHost(), Uri.parse(getArguments().getString("url", "")).getHost())) syncCookies(webView.getUrl());
                });
            }
        }
    }

    @Override
    public final void loadPage(@NonNull String url) {
        // Without a context or WebView the load is skipped entirely.
        if (getContext() == null || webView == null) return;
        // Cookies are written before loadUrl so the first request already carries them.
        syncCookies(url);
        webView.loadUrl(url);
    }

    @Override
    public final void onPageLoadFinished(@NonNull WebView view, @NonNull String url) {
        super.onPageLoadFinished(view, url);
        // Runs after every finished load, so later loads never bring the spinner back.
        if (progressBarCenter != null) {
            progressBarCenter.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the cookie set for one URL. The name=value pairs are collected first, every
     * existing cookie is then removed, and each pair is set with SameSite=None; Secure and flushed
     * with sync(). For example a token "abc" is written as "token=abc; SameSite=None; Secure".
     */
    public final void syncCookies(@NonNull String url) {
        if (getContext() == null) return;
        final Context context = getContext();
        CookieSyncManager.createInstance(context);
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        ArrayList<String> cookies = new ArrayList<>();
        cookies.add(String.format("%s=%s", "token", this.apiManager.getToken()));
        cookies.add(String.format("%s=%s", "account_id", this.authManager.getAccountId()));
        cookies.add(String.format("%s=%s", "device_id", Utils.loadOrGenerateDeviceId(context)));
        cookies.add(String.format("%s=%s", "app_version", Utils.getAppVersionCode(context)));
        // Locale.ENGLISH keeps the SDK number in ASCII digits.
        cookies.add(String.format(Locale.ENGLISH, "%s=%d", "os_version", Build.VERSION.SDK_INT));
        // Uses the Locale's string form, such as en_US.
        cookies.add(String.format("%s=%s", "locale", Locale.getDefault()));
        cookies.add(String.format("%s=%s", "gaid", this.commonPreferencesManager.getGAID()));
        cookies.add(String.format("%s=%s", "app_id", CommonContext.getInstance().adAppId()));
        // This list mirrors the hosts handled in handleUrl's switch; a new command needs both
        // places updated.
        cookies.add(String.format("%s=%s", "supportMethods",
                "startWebViewActivity,closeWebViewActivity,firebaseLogEvent,login,addBadgeOnTab,selectTab,showOfferWall,startWebViewWithMenu,shareTextViaDialog,copyToClipboard,fetchGAID,openAppOrGooglePlay,startWebViewWithExternalBrowser,shareImageViaDialog,setSwipeRefreshEnabled,checkIsUsingVpn,prepareOfferWall,showBannerAd,checkIsShowingBannerAd,openUrlWithExternalBrowser,saveImageToGallery,logout,setUserProfile,startDebugSettingActivity,hideBannerAd,startGooglePlayInAppReview"));
        // The skip-ad flag is sent only to logged-out users with the admin preference set.
        if (!authManager.isLoggedIn() && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("preference_admin_skip_ad", false)) {
            cookies.add(String.format("%s=%s", "should_skip_ad", "true"));
        }
        // removeAllCookie drops cookies of every site, not just this URL's, before the new ones
        // are set.
        cookieManager.removeAllCookie();
        for (final String cookie : cookies) {
            cookieManager.setCookie(url, String.format("%s; SameSite=None; Secure", cookie));
        }
        CookieSyncManager.getInstance().sync();
    }
}
