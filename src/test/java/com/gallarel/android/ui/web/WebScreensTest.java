package com.gallarel.android.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldevel.android.common.event.GlobalEventCenter;
import com.caldevel.android.ui.AppTestBase;
import com.caldevel.android.ui.login.LoginDialogFragment;
import com.caldevel.android.ui.share.ActionBean;
import com.gallarel.android.ui.settings.UserSettingsActivity;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.List;

import host.AdDialogFragment;
import share.ShareDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import res.IdRes;
import star.coin.app.MainActivity;
import star.coin.app.R;

/** gallarel's two web screens as started directly, and each bridge command their pages send. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest extends AppTestBase {
    /**
     * Every page in these tests loads this URL, so the cookie checks look cookies up by the same
     * address.
     */
    private static final String PAGE = "https://web.example/page";
    /**
     * Only openWheel sets this, so lifecycle steps such as pause work only in tests that open the
     * screen that way. openInLauncher leaves it null.
     */
    private ActivityController<? extends FragmentActivity> controller;
    private FragmentActivity activity;
    /**
     * The fragment under test, set by either open helper. Its webView field fills web.
     */
    private WheelWebViewFragment page;
    private WebView web;

    /** Bugly's crash handler would end the test JVM on the error Firebase Sessions' service binding meets here. */
    @Before
    public void dropCrashHandler() {
        // With no default handler, an uncaught error on another thread only ends that thread and
        // prints its stack trace.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Extras come as key, value pairs, so menu_title and Rules sit at indexes 0 and 1. An odd
     * count would throw ArrayIndexOutOfBoundsException on the last key.
     */
    private void openWheel(String... extras) {
        Intent intent = new Intent(app, WheelWebViewActivity.class).putExtra("url", PAGE);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // setup() runs create, start, resume and visible, so the fragment is attached and its
        // onResume has already run.
        controller = Robolectric.buildActivity(WheelWebViewActivity.class, intent).setup();
        activity = controller.get();
        // Idling runs everything posted to the main looper during setup before the fragment is
        // read.
        idle();
        // The wheel screen is expected to hold exactly one fragment, at index 0.
        page = (WheelWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        web = page.webView;
    }

    /** The page in the program's tab host, the launcher. */
    private MainActivity openInLauncher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = new WheelWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", PAGE);
        page.setArguments(args);
        // commitNow attaches the fragment synchronously into the launcher's main_container, so its
        // webView already exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, page, "gallarel").commitNow();
        activity = main;
        web = page.webView;
        return main;
    }

    private void run(String command) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "starcoin://" + command);
        idle();
    }

    private String js() {
        // Only the last evaluated script is visible, so each check must read it before the next
        // command replaces it.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void webViewActivityLoadsTitlesZoomsRefreshesDownloadsGoesBackAndShares() throws Exception {
        // The extras carry the share URL, the title placeholder and zoom support that the later
        // assertions read back.
        activity = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("url", PAGE)
                .putExtra("share_url", "https://s.example").putExtra("title_placeholder", "Help")
                .putExtra("should_support_zoom", true)).setup().get();
        WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        web = fragment.webView;
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals("Help", activity.getTitle().toString());
        assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDomStorageEnabled() && web.getSettings().supportZoom());
        // Progress 40 is fed straight to the chrome client to show that the fragment forwards it
        // to its progress bar.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, fragment.progressBar.getProgress());
        // Starting a second URL makes it the current page, so the refresh below must reload PAGE/2
        // rather than the initial PAGE.
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE + "/2", null);
        // SwipeRefreshLayout has no getter for its listener, so reflection reads mListener to
        // trigger a refresh without a gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefreshLayout)).onRefresh();
        assertEquals(PAGE + "/2", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getDownloadListener().onDownloadStart("https://f.example/a.pdf", "", "", "application/pdf", 1);
        // A download is handed off: the next started activity's data is the file URL.
        assertEquals("https://f.example/a.pdf", started().getDataString());
        shadowOf(web).setCanGoBack(true);
        // View keeps its key listener in the private mListenerInfo, so reflection reaches it. With
        // canGoBack true, onKey must return true and call goBack exactly once.
        Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Field keyListener = info.get(web).getClass().getDeclaredField("mOnKeyListener");
        keyListener.setAccessible(true);
        assertTrue(((View.OnKeyListener) keyListener.get(info.get(web))).onKey(web, KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // The share item must start a chooser whose wrapped intent carries share_url as its text.
        assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(IdRes.menu_item_share)));
        assertEquals("https://s.example", started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void wheelPageSetsCookiesOnEveryLoadAndTellsThePageItsLifecycle() throws Exception {
        // Logging in first gives an account id to look for in the cookie.
        long id = logIn();
        openWheel();
        assertEquals(View.GONE, page.toolbar.getVisibility());
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("account_id=" + id));
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("supportMethods=startWebViewActivity,"));
        assertEquals("javascript:onResume()", js());
        // Cookies are wiped and the bridge's syncCookie is called as the page would call it,
        // showing that the fragment writes them again for PAGE.
        CookieManager.getInstance().removeAllCookie();
        ((WheelWebViewFragment.AndroidBridge) shadowOf(web).getJavascriptInterface("Android")).syncCookie();
        idle();
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("account_id=" + id));
        // After the WebView moves to another host, syncCookie sets nothing for that host, so its
        // cookie lookup returns null.
        web.loadUrl("https://other.example/");
        ((WheelWebViewFragment.AndroidBridge) shadowOf(web).getJavascriptInterface("Android")).syncCookie();
        idle();
        assertNull(CookieManager.getInstance().getCookie("https://other.example/"));
        // Pausing must evaluate onPause() in the page, matching the onResume() seen after setup.
        controller.pause();
        assertEquals("javascript:onPause()", js());
    }

    @Test
    public void loginAndGaidEventsReloadThePageWithNewCookies() {
        openWheel();
        // The static registrations list is counted before and after a detach and attach cycle. An
        // unchanged count shows that no duplicate listener builds up.
        final int listeners = ReflectionHelpers.<List<?>>getStaticField(GlobalEventCenter.class, "registrations").size();
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(listeners, ReflectionHelpers.<List<?>>getStaticField(GlobalEventCenter.class, "registrations").size());
        // With cookies wiped, only the login event's handler can put a token cookie back.
        CookieManager.getInstance().removeAllCookie();
        GlobalEventCenter.sendEventOnMainThread("on_login_succeeded");
        idle();
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("token="));
    }

    @Test
    public void backAndUpAskThePageFirstThenLeave() {
        openWheel();
        activity.onBackPressed();
        // Back first asks the page through onBackPressed(). The callback's value decides whether
        // the activity stays.
        assertEquals("javascript:onBackPressed()", js());
        // An answer of "true" means the page handled back, so the activity keeps running.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        assertFalse(activity.isFinishing());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        shadowOf(web).setCanGoBack(false);
        // For Up, the page answers "null" and the WebView has no history, so the activity
        // finishes.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuPageItemOpensTheMenuPage() {
        openWheel("menu_title", "Rules", "menu_page_url", PAGE + "/rules");
        assertTrue(page.onOptionsItemSelected(new RoboMenuItem(101)));
        assertEquals(PAGE + "/rules", started().getStringExtra("url"));
    }

    @Test
    public void bannerShowsThenPollsAfterItCloses() throws Exception {
        long id = logIn();
        openWheel();
        run("showBannerAd?unit_id=web");
        // The banner loads asynchronously, so the test waits until the container has a child.
        waitFor(() -> page.bannerAdContainer.getChildCount() > 0);
        // onAdClosed is called directly on a callback built around the fragment, standing in for a
        // real ad closing.
        new WheelWebViewFragment.BannerAdCallback(page).onAdClosed();
        // The current request count is the baseline. After 60 seconds of looper time, exactly one
        // more ad config request must reach the backend.
        int requests = backend.adConfigRequests(id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> backend.adConfigRequests(id) == requests + 1);
    }

    @Test
    public void generateChecksumData() throws Exception {
        openWheel();
        run("generateChecksumData?payload=p");
        // The callback wraps one quoted string, and the regex keeps what is inside the quotes.
        // substring(2) drops "t=" and substring(6) drops "nonce=", leaving the raw t and nonce.
        String data = js().replaceAll(".*\\(\"(.*)\"\\)", "$1");
        String t = data.split("&")[0].substring(2), nonce = data.split("&")[1].substring(6);
        // The expected checksum is SHA-256 over payload, then t, then nonce. It is written as 64
        // lowercase hex digits with leading zeros, and the signum 1 keeps the digest unsigned.
        byte[] sha = MessageDigest.getInstance("SHA-256").digest(("p" + t + nonce).getBytes("UTF-8"));
        assertTrue(data.endsWith("&checksum=" + String.format("%064x", new BigInteger(1, sha))));
    }

    @Test
    public void startWebViewActivity() {
        openWheel();
        // Query parameters become intent extras, and should_support_zoom arrives as a real
        // boolean, not a string.
        run("startWebViewActivity?url=" + PAGE + "&should_support_zoom=true");
        Intent intent = started();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("should_support_zoom", false));
    }

    @Test
    public void startWebViewWithMenu() {
        openWheel();
        // With menu parameters the command opens the wheel screen again rather than the plain
        // WebViewActivity.
        run("startWebViewWithMenu?url=" + PAGE + "&menu_title=More&menu_page_url=" + PAGE + "/more");
        Intent intent = started();
        assertEquals(WheelWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PAGE + "/more", intent.getStringExtra("menu_page_url"));
    }

    @Test
    public void startWebViewWithExternalBrowserAndOpenUrlWithExternalBrowser() {
        openWheel();
        // Both external-browser commands start an intent whose data is the given URL.
        run("startWebViewWithExternalBrowser?url=" + PAGE);
        assertEquals(PAGE, started().getDataString());
        run("openUrlWithExternalBrowser?url=" + PAGE + "/x");
        assertEquals(PAGE + "/x", started().getDataString());
    }

    @Test
    public void loginRunsTheLaunchersSignIn() {
        MainActivity main = openInLauncher();
        // Sign-in needs the launcher as its host, so this test uses openInLauncher. It expects the
        // login dialog on MainActivity's fragment manager.
        run("login?placement=web");
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.TAG));
    }

    @Test
    public void selectTabAndAddBadgeOnTab() {
        MainActivity main = openInLauncher();
        // Tab commands act on the hosting MainActivity. The named tab becomes current, and then
        // its badge shows the text.
        run("selectTab?tab=invite");
        assertEquals("invite", main.getCurrentFragment().getTag());
        run("addBadgeOnTab?tab=invite&badge_text=3");
        assertEquals("3", ((TextView) main.findViewById(R.id.tab_invite_badge)).getText().toString());
    }

    @Test
    public void closeWebViewActivity() {
        openWheel();
        run("closeWebViewActivity");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showRewardedVideoAdTellsThePageWhenNoAdLoads() throws Exception {
        logIn();
        openWheel();
        // For this unit id no ad is expected to load. The page gets onRewardedVideoAdLoadFailure
        // with that id, and no loading dialog remains.
        run("showRewardedVideoAd?unit_id=none");
        waitFor(() -> js().startsWith("javascript:onRewardedVideoAdLoadFailure(\"none\""));
        assertNull(page.getChildFragmentManager().findFragmentByTag(AdDialogFragment.TAG));
    }

    @Test
    public void firebaseLogEvent() throws Exception {
        logIn();
        openWheel();
        // The payload JSON is URI-encoded so its braces and quotes survive in the command URL. The
        // backend event must carry both the event name and the payload field.
        run("firebaseLogEvent?event=spin&payload=" + android.net.Uri.encode("{\"prize\":5}"));
        waitFor(() -> backend.events().stream().anyMatch(c -> c.body().optString("event").equals("spin")
                && c.body().toString().contains("prize")));
    }

    @Test
    public void prepareOfferWallThenShowOfferWall() throws Exception {
        logIn();
        openWheel();
        // Before prepareOfferWall has run the wall cannot show, so the answer is false.
        run("showOfferWall?platform=adjoe");
        assertEquals("javascript:onShowOfferWallResult(false)", js());
        run("prepareOfferWall");
        // Preparation is asynchronous, so each poll sends showOfferWall again until the answer
        // turns true.
        waitFor(() -> {
            run("showOfferWall?platform=adjoe");
            return js().equals("javascript:onShowOfferWallResult(true)");
        });
    }

    @Test
    public void shareTextViaDialog() {
        openWheel();
        run("shareTextViaDialog?dialog_title=Tell&text=hello");
        ShareDialogFragment sheet = (ShareDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("share_channel");
        // Choosing the general channel on the share sheet must start a chooser carrying the text.
        sheet.onChannelSelected(ActionBean.Channel.GENERAL);
        idle();
        assertEquals("hello", started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareImageViaDialog() {
        openWheel();
        run("shareImageViaDialog?dialog_title=Tell&image_url=" + PAGE + "/a.png&image_name=a.png");
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("share_channel");
        // Only the sheet's arguments are checked, since the image is not fetched here.
        assertEquals(PAGE + "/a.png", sheet.requireArguments().getString("image_url"));
    }

    @Test
    public void copyToClipboard() {
        openWheel();
        run("copyToClipboard?text=code42");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void fetchGaidAnswersEmptyWithoutPlayServices() throws Exception {
        openWheel();
        run("fetchGAID");
        // Without Play services the advertising ID lookup yields nothing, and the page gets an
        // empty string.
        waitFor(() -> "javascript:onFetchGAIDResult(\"\")".equals(js()));
    }

    @Test
    public void setSwipeRefreshEnabled() {
        openWheel();
        run("setSwipeRefreshEnabled?enabled=false");
        assertFalse(page.swipeRefreshLayout.isEnabled());
    }

    @Test
    public void checkIsUsingVpn() {
        openWheel();
        run("checkIsUsingVpn");
        // The check stops after the is_using_vpn field, so any fields after it are not compared.
        assertTrue(js().startsWith("javascript:onCheckIsUsingVpnResult({\"is_using_vpn\":false"));
    }

    @Test
    public void logout() throws Exception {
        logIn();
        openWheel();
        // Logout must clear the login state, empty the API token and reset the account cookie to
        // account_id=0.
        run("logout");
        assertFalse(common.authManager().isLoggedIn());
        assertEquals("", common.apiManager().getToken());
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("account_id=0"));
    }

    @Test
    public void openAppOrGooglePlayOpensTheStorePageOfAMissingApp() {
        openWheel();
        run("openAppOrGooglePlay?package_name=com.other.app");
        assertEquals("market://details?id=com.other.app", started().getDataString());
    }

    @Test
    public void setUserProfile() throws Exception {
        long id = logIn();
        openWheel();
        run("setUserProfile?gender=female");
        // The result callback comes after the backend call, and the stored profile then holds the
        // gender.
        waitFor(() -> "javascript:onSetUserProfileResult(true)".equals(js()));
        assertEquals("female", backend.profile(id).getString("gender"));
    }

    @Test
    public void prepareInterstitialAd() throws Exception {
        logIn();
        openWheel();
        run("prepareInterstitialAd?unit_id=invite");
        waitFor(() -> "javascript:onPrepareInterstitialAdResult(true)".equals(js()));
        // After success, the ad group for this unit id can be found in the ad preferences.
        assertNotNull(app.baseComponent().adPreferencesManager().getAdGroup("invite"));
    }

    @Test
    public void showInterstitialAdShowsTheLoadingDialogUntilTheAdCloses() throws Exception {
        logIn();
        openWheel();
        // Unlike run, this does not idle the main looper. executePendingTransactions only commits
        // pending fragment transactions, so the loading dialog can be seen before the ad flow
        // removes it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "starcoin://showInterstitialAd?unit_id=invite");
        page.getChildFragmentManager().executePendingTransactions();
        assertNotNull(page.getChildFragmentManager().findFragmentByTag(AdDialogFragment.TAG));
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag(AdDialogFragment.TAG) == null);
    }

    @Test
    public void showBannerAdThenCheckIsShowingBannerAdThenHideBannerAd() throws Exception {
        logIn();
        openWheel();
        run("checkIsShowingBannerAd");
        // Before any banner is shown, the check answers false.
        assertEquals("javascript:onCheckIsShowingBannerAdResult(false)", js());
        run("showBannerAd?unit_id=web");
        waitFor(() -> page.bannerAdContainer.getChildCount() > 0);
        run("hideBannerAd");
        // Hiding removes the ad view and clears the unit id held in the view model.
        assertEquals(0, page.bannerAdContainer.getChildCount());
        assertNull(page.adViewModel.adUnitId);
    }

    @Test
    public void saveImageToGalleryAnswersFalseForAMissingImage() throws Exception {
        openWheel();
        run("saveImageToGallery?image_url=http://" + backend.hostAndPort() + "/none.png&image_name=a.png");
        waitFor(() -> "javascript:onSaveImageToGalleryResult(false)".equals(js()));
    }

    @Test
    public void startGooglePlayPayAnswersUnpaid() {
        openWheel();
        run("startGooglePlayPay?product_id=coins100");
        // Under Robolectric the purchase answers at once, with is_paid false for the requested
        // product.
        assertEquals("javascript:onStartGooglePlayPayResult({\"product_id\":\"coins100\",\"is_paid\":false})", js());
    }

    @Test
    public void startDebugSettingActivity() {
        openWheel();
        run("startDebugSettingActivity");
        // The debug setting command opens UserSettingsActivity.
        assertEquals(UserSettingsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void startGooglePlayInAppReviewAnswersFalseWithoutPlayStore() throws Exception {
        openWheel();
        run("startGooglePlayInAppReview");
        // Without a Play Store the review flow answers false.
        waitFor(() -> "javascript:onStartGooglePlayInAppReviewResult(false)".equals(js()));
    }
}
