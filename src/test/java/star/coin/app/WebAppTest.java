/*
 * Runs MainActivity from launch and checks the web tabs and the page bridge. Each bridge command
 * goes to a page's WebViewClient as a URL in the app's bridge scheme, and the test checks what
 * follows: a JavaScript callback, a started intent, cookies, a toast or a view change. app,
 * backend and waitFor come from AppTestBase, and startApp builds the screen fresh for each test.
 * Every helper idles the main looper after acting, and results that arrive later are awaited with
 * waitFor. next() consumes MainActivity's started intents one at a time, so a test sees them in
 * start order.
 */
package star.coin.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import com.caldevel.android.common.event.GlobalEventCenter;
import com.caldevel.android.models.AdGroup;
import com.caldevel.android.ui.AppTestBase;
import com.caldevel.android.ui.BaseContext;
import com.caldevel.android.ui.login.LoginDialogFragment;
import com.caldevel.android.ui.settings.UserSettingsActivity;
import com.caldevel.android.ui.share.ActionBean;
import com.caldevel.android.ui.web.WheelWebViewActivity;
import com.caldevel.android.ui.web.WheelWebViewFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import ka.ShareChannelDialogFragment;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import star.coin.app.ui.home.HomeFragment;
import star.coin.app.ui.invite.InviteFragment;

/** The app from its launcher: the tabs, the web screen and every bridge command a page can call. */
@RunWith(RobolectricTestRunner.class)
public class WebAppTest extends AppTestBase {
  /**
   * Never shown; it is injected only to reach the app's managers. The tests depend on those
   * managers sharing state with the running app; for example, setting the GAID here changes the
   * page's cookies.
   */
  private WheelWebViewFragment graph;
  private MainActivity activity;
  private HomeFragment home;

  @Before
  public void startApp() throws Exception {
    graph = new WheelWebViewFragment();
    app.provideBaseComponent().inject(graph);
    // setup() brings MainActivity to resumed, so Home is the current fragment and its page load
    // has been started.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    home = (HomeFragment) activity.getCurrentFragment();
  }

  @Test
  public void startsOnHomeTabSwitchesToInviteAndServesTheirMenus() {
    // Home loads the web-home URL from the start, and its menu has feedback but no settings entry
    // while the user is not an admin.
    assertEquals(graph.apiManager.getWebHome(), shadowOf(home.webView).getLastLoadedUrl());
    assertEquals(View.VISIBLE, home.toolbar.getVisibility());
    assertNotNull(home.toolbar.getMenu().findItem(R.id.menu_item_feedback));
    assertNull(home.toolbar.getMenu().findItem(R.id.menu_item_settings));

    activity.findViewById(R.id.tab_invite).performClick();
    idle();
    final InviteFragment invite = (InviteFragment) activity.getCurrentFragment();
    assertEquals(graph.apiManager.getWebInvite(), shadowOf(invite.webView).getLastLoadedUrl());
    // Switching tabs evaluates onPause() in the page being hidden and onResume() in the one being
    // shown.
    assertEquals("javascript:onPause()", js(home));
    assertEquals("javascript:onResume()", js(invite));
    invite.toolbar.getMenu().performIdentifierAction(R.id.menu_item_rules, 0);
    // The rules item starts a web page activity whose url extra is the referral-rule URL.
    assertEquals(graph.apiManager.getWebReferralRule(), next().getStringExtra("url"));

    // admins get the settings item on Home
    activity.findViewById(R.id.tab_home).performClick();
    // The admin flag is set after the tab click; invalidateOptionsMenu plus the idle rebuild
    // Home's menu with the settings item.
    graph.commonPreferencesManager.setIsAdmin(true);
    activity.invalidateOptionsMenu();
    idle();
    home.toolbar.getMenu().performIdentifierAction(R.id.menu_item_settings, 0);
    assertEquals(UserSettingsActivity.class.getName(), next().getComponent().getClassName());
  }

  @Test
  public void feedbackWhileLoggedOutLogsInFirstThenOpensFeedback() throws Exception {
    // While logged out, feedback starts nothing and shows the login dialog instead;
    // signInWithGoogle checks that the dialog is there.
    home.toolbar.getMenu().performIdentifierAction(R.id.menu_item_feedback, 0);
    idle();
    assertNull(next());
    signInWithGoogle();
    // Once signed in, the feedback page opens without another tap.
    assertEquals(graph.apiManager.getWebFeedback(), next().getStringExtra("url"));
    final long id = graph.authManager.getAccountId();
    // The trailing semicolon stops a prefix match: for id 1 it rejects a string containing
    // account_id=12;.
    assertTrue(cookies().contains("account_id=" + id + ";"));
    // The page's token cookie equals the token the backend issued for this account.
    assertTrue(cookies().contains("token=" + backend.token(id)));

    // Now logged in, feedback opens at once.
    home.toolbar.getMenu().performIdentifierAction(R.id.menu_item_feedback, 0);
    assertEquals(graph.apiManager.getWebFeedback(), next().getStringExtra("url"));
  }

  @Test
  public void webPageCookiesRefreshBackShareAndBannerPoll() throws Exception {
    String cookies = cookies();
    // Checked while logged out, so account_id is 0.
    for (String key : new String[] {"token=", "account_id=0", "device_id=", "app_version=", "os_version=35", "locale=", "gaid=", "app_id="}) {
      assertTrue(key, cookies.contains(key));
    }
    // supportMethods lists the bridge commands the page may call, beginning with these two.
    assertTrue(cookies.contains("supportMethods=startWebViewActivity,closeWebViewActivity,"));
    assertFalse(cookies.contains("should_skip_ad"));
    // Android.syncCookie() takes the new values
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("preference_admin_skip_ad", true).commit();
    graph.commonPreferencesManager.setGAID("gaid-1");
    ((WheelWebViewFragment.JsBridge) shadowOf(home.webView).getJavascriptInterface("Android")).syncCookie();
    idle();
    assertTrue(cookies().contains("should_skip_ad=true") && cookies().contains("gaid=gaid-1"));
    // ... but not for another site the page went on to
    home.webView.loadUrl("https://other.example/");
    ((WheelWebViewFragment.JsBridge) shadowOf(home.webView).getJavascriptInterface("Android")).syncCookie();
    idle();
    // No app cookies are written for that host, so they stay on the app's own pages.
    assertNull(CookieManager.getInstance().getCookie("https://other.example/"));
    // a view made again (back stack) leaves one listener on the event bus, not two
    final int listeners = ReflectionHelpers.<List<?>>getStaticField(GlobalEventCenter.class, "registrations").size();
    activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
    activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
    assertEquals(listeners, ReflectionHelpers.<List<?>>getStaticField(GlobalEventCenter.class, "registrations").size());

    // selecting the shown tab again refreshes it until the page has loaded
    activity.findViewById(R.id.tab_home).performClick();
    // Reselecting the shown tab starts the refresh indicator; onPageFinished for the web-home URL
    // stops it and hides the center progress bar.
    assertTrue(home.swipeRefreshLayout.isRefreshing());
    shadowOf(home.webView).getWebViewClient().onPageFinished(home.webView, graph.apiManager.getWebHome());
    assertFalse(home.swipeRefreshLayout.isRefreshing());
    assertEquals(View.GONE, home.progressBarCenter.getVisibility());

    // a page's own activity: share menu, Back and Up through the page, banner at the bottom
    final WheelWebViewActivity web = webActivity(new Intent().putExtra("url", "https://web.example/a").putExtra("share_url", "https://web.example/s"));
    final WheelWebViewFragment page = (WheelWebViewFragment) web.getCurrentFragment();
    ((Toolbar) web.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_share, 0);
    // The share item starts a chooser wrapping a send intent whose text is share_url, not the
    // page's url.
    final Intent chooser = shadowOf(web).getNextStartedActivity();
    assertEquals("https://web.example/s", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    // Up goes through the page: onBackPressed() is evaluated and its callback decides. The answer
    // "true" means the page handled it, so the activity stays; "null" after Back lets the activity
    // finish.
    web.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    assertEquals("javascript:onBackPressed()", js(page));
    shadowOf(page.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
    assertFalse(web.isFinishing());
    web.onBackPressed();
    shadowOf(page.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
    assertTrue(web.isFinishing());
    // The banner container sits at index 2 of the page's root view but at index 1 of Home's.
    assertEquals(2, ((ViewGroup) page.getView()).indexOfChild(page.bannerAdContainer));
    assertEquals(1, ((ViewGroup) home.getView()).indexOfChild(home.bannerAdContainer));

    // a banner round that ends without an ad is polled again after poll_interval_seconds
    graph.adPreferencesManager.storeAdGroup("none", AdGroup.fromJSON(new JSONObject("{\"poll_interval_seconds\":20}")));
    final int rounds = backend.adConfigRequests(0);
    assertTrue(bridge(home, "showBannerAd?unit_id=none"));
    // One round has happened: exactly one more ad-config request, and loading has finished.
    waitFor(() -> backend.adConfigRequests(0) == rounds + 1 && !home.webViewModel.bannerAdLoading);
    // 19 of the 20 seconds pass with no new request; the next second completes the interval and
    // starts round two (rounds + 2).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
    assertEquals(rounds + 1, backend.adConfigRequests(0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    waitFor(() -> backend.adConfigRequests(0) == rounds + 2);
  }

  @Test
  public void navigationAndTabCommands() {
    // The percent-encoded arguments are decoded into the intent's url, share_url and
    // title_placeholder extras.
    assertTrue(bridge(home, "startWebViewActivity?url=https%3A%2F%2Fweb.example%2Fp&share_url=s&title_placeholder=T"));
    Intent intent = next();
    assertEquals(WheelWebViewActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("https://web.example/p s T", intent.getStringExtra("url") + " " + intent.getStringExtra("share_url") + " " + intent.getStringExtra("title_placeholder"));

    // Adds a toolbar item with id 101 titled with menu_title; tapping it opens menu_page_url in
    // another web activity.
    bridge(home, "startWebViewWithMenu?url=https%3A%2F%2Fweb.example%2Fm&menu_title=Rules&menu_page_url=https%3A%2F%2Fweb.example%2Fr");
    final WheelWebViewActivity web = webActivity(next());
    final Toolbar bar = web.findViewById(R.id.toolbar);
    assertEquals("Rules", bar.getMenu().findItem(101).getTitle().toString());
    bar.getMenu().performIdentifierAction(101, 0);
    assertEquals("https://web.example/r", shadowOf(web).getNextStartedActivity().getStringExtra("url"));
    // closeWebViewActivity finishes a web page activity but leaves MainActivity running when Home
    // sends it.
    bridge((WheelWebViewFragment) web.getCurrentFragment(), "closeWebViewActivity");
    assertTrue(web.isFinishing());
    bridge(home, "closeWebViewActivity");
    assertFalse(activity.isFinishing());

    // The external-browser commands start an intent whose data is the decoded url; the store
    // command uses the market details URI for package_name.
    bridge(home, "startWebViewWithExternalBrowser?url=https%3A%2F%2Fx.example%2F1");
    assertEquals("https://x.example/1", next().getDataString());
    bridge(home, "openUrlWithExternalBrowser?url=https%3A%2F%2Fx.example%2F2");
    assertEquals("https://x.example/2", next().getDataString());
    bridge(home, "openAppOrGooglePlay?package_name=com.example.game");
    assertEquals("market://details?id=com.example.game", next().getDataString());
    bridge(home, "startDebugSettingActivity");
    assertEquals(UserSettingsActivity.class.getName(), next().getComponent().getClassName());
    // In-app review and unknown commands are still consumed (true), and neither starts an
    // activity.
    assertTrue(bridge(home, "startGooglePlayInAppReview"));
    assertTrue(bridge(home, "noSuchCommand"));
    assertNull(next());
    // An ordinary https URL is not a bridge command, so the client returns false and the WebView
    // loads it itself.
    assertFalse(shadowOf(home.webView).getWebViewClient().shouldOverrideUrlLoading(home.webView, "https://web.example/x"));

    // Tab commands from Home: disable pull-to-refresh, show badge text 3 on the invite tab, then
    // switch to that tab.
    bridge(home, "setSwipeRefreshEnabled?enabled=false");
    assertFalse(home.swipeRefreshLayout.isEnabled());
    bridge(home, "addBadgeOnTab?tab=invite&badge_text=3");
    final TextView badge = activity.findViewById(R.id.tab_invite_badge);
    assertEquals(View.VISIBLE + " 3", badge.getVisibility() + " " + badge.getText());
    bridge(home, "selectTab?tab=invite");
    assertTrue(activity.getCurrentFragment() instanceof InviteFragment);
  }

  @Test
  public void accountCommands() throws Exception {
    // Before prepareOfferWall, showing the wall reports false to the page.
    bridge(home, "showOfferWall?platform=adjoe");
    assertEquals("javascript:onShowOfferWallResult(false)", js(home));
    bridge(home, "checkIsUsingVpn");
    // Results that carry several values reach the page as a JSON object argument of the callback.
    assertEquals("javascript:onCheckIsUsingVpnResult({\"is_using_vpn\":false})", js(home));
    graph.commonPreferencesManager.setGAID("gaid-9");
    bridge(home, "fetchGAID");
    // The GAID callback arrives later, so the test polls with waitFor.
    waitFor(() -> "javascript:onFetchGAIDResult(\"gaid-9\")".equals(js(home)));

    // login shows the dialog that signInWithGoogle then answers.
    bridge(home, "login?placement=task");
    signInWithGoogle();
    final long id = graph.authManager.getAccountId();
    assertTrue(cookies().contains("account_id=" + id + ";"));
    bridge(home, "setUserProfile?gender=female");
    // setUserProfile goes to the backend, and the stored gender confirms the round trip.
    waitFor(() -> "javascript:onSetUserProfileResult(true)".equals(js(home)));
    assertEquals("female", backend.profile(id).optString("gender"));
    // The payload is percent-encoded JSON; the event must show up in the backend's events list.
    bridge(home, "firebaseLogEvent?event=page_view&payload=%7B%22n%22%3A1%7D");
    waitFor(() -> backend.events().toString().contains("page_view"));
    bridge(home, "prepareOfferWall");
    // Preparing completes later, so each poll sends showOfferWall again until the page receives
    // true; a toast naming the platform follows.
    waitFor(() -> {
      bridge(home, "showOfferWall?platform=adjoe");
      return "javascript:onShowOfferWallResult(true)".equals(js(home));
    });
    assertTrue(ShadowToast.getTextOfLatestToast().contains("adjoe"));
    assertFalse(graph.apiManager.getToken().isEmpty());
    // logout ends the session and resets the cookies to an empty token and account_id 0.
    bridge(home, "logout");
    assertFalse(graph.authManager.isLoggedIn());
    assertTrue(cookies().contains("token=; account_id=0"));
  }

  @Test
  public void clipboardShareImageAndBannerCommands() throws Exception {
    // Copies the text to the primary clip and confirms with a toast.
    bridge(home, "copyToClipboard?text=hello");
    assertEquals("hello", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Copied", ShadowToast.getTextOfLatestToast());

    // Shows the share sheet; choosing the general channel starts a chooser carrying the decoded
    // text (join%20me becomes join me).
    bridge(home, "shareTextViaDialog?dialog_title=Invite&text=join%20me");
    sheet().onChannelSelected(ActionBean.Channel.GENERAL);
    idle();
    assertEquals("join me", ((Intent) next().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

    // A real 4x4 PNG in the cache directory; its file URI, percent-encoded, becomes the image_url
    // argument.
    final File image = new File(app.getCacheDir(), "in.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    final String imageUrl = Uri.encode(Uri.fromFile(image).toString());
    bridge(home, "shareImageViaDialog?dialog_title=Share&image_name=out.png&image_url=" + imageUrl);
    sheet().onChannelSelected(ActionBean.Channel.TELEGRAM);
    // The share intent is started later, so the test waits for it before taking it.
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    final Intent share = next();
    // The chosen channel fixes the target package, and the image goes out as a content URI rather
    // than the file URI that was passed in.
    assertEquals("org.telegram.messenger", share.getPackage());
    assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    bridge(home, "saveImageToGallery?image_name=saved.png&image_url=" + imageUrl);
    waitFor(() -> "javascript:onSaveImageToGalleryResult(true)".equals(js(home)));

    // The banner loads into Home's container; checkIsShowingBannerAd reports true while it is
    // there and false after hideBannerAd.
    bridge(home, "showBannerAd?unit_id=home&extra=top");
    waitFor(() -> home.bannerAdContainer.getChildCount() == 1);
    bridge(home, "checkIsShowingBannerAd");
    assertEquals("javascript:onCheckIsShowingBannerAdResult(true)", js(home));
    bridge(home, "hideBannerAd");
    bridge(home, "checkIsShowingBannerAd");
    assertEquals("javascript:onCheckIsShowingBannerAdResult(false)", js(home));
  }

  /**
   * Idles first so the share dialog's transaction has run, then looks it up by the share_channel
   * tag; gives null if the sheet was never shown.
   */
  private ShareChannelDialogFragment sheet() {
    idle();
    return (ShareChannelDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("share_channel");
  }

  /** Answers the login dialog with Google, and Google with a signed-in account. */
  private void signInWithGoogle() throws Exception {
    // The login dialog must be showing; its positive answer is then posted under
    // request_key_login, as the dialog itself would post it.
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.TAG));
    final Bundle positive = new Bundle();
    positive.putBoolean("is_positive", true);
    activity.getSupportFragmentManager().setFragmentResult("request_key_login", positive);
    idle();
    // That answer starts Google sign-in for a result. Answering with RESULT_OK and a
    // googleSignInAccount extra completes it, and login finishes later, hence the waitFor.
    final ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
    shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account()));
    waitFor(() -> graph.authManager.isLoggedIn());
  }

  /** A signed-in account as Google Play services returns it (SafeParcelable fields 1..10). */
  private static GoogleSignInAccount account() {
    final Parcel p = Parcel.obtain();
    // beginObjectHeader reserves the header, and finishObjectHeader below fills in the object's
    // size, which createFromParcel needs in order to read the fields back.
    final int header = SafeParcelWriter.beginObjectHeader(p);
    SafeParcelWriter.writeInt(p, 1, 3);
    SafeParcelWriter.writeString(p, 2, "1234567890", false);
    SafeParcelWriter.writeString(p, 3, "id-token", false);
    SafeParcelWriter.writeString(p, 4, "ann@mail.example", false);
    SafeParcelWriter.writeString(p, 5, "Ann", false);
    SafeParcelWriter.writeLong(p, 8, Long.MAX_VALUE / 1000);
    SafeParcelWriter.writeString(p, 9, "obfuscated", false);
    SafeParcelWriter.writeTypedList(p, 10, new ArrayList<com.google.android.gms.common.api.Scope>(), false);
    SafeParcelWriter.finishObjectHeader(p, header);
    // Rewinds the parcel so CREATOR reads from the header and not from past the written data.
    p.setDataPosition(0);
    final GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(p);
    p.recycle();
    return account;
  }

  private WheelWebViewActivity webActivity(Intent intent) {
    // setClass makes any intent, even one taken from next(), open WheelWebViewActivity; setup()
    // brings the activity to resumed.
    return Robolectric.buildActivity(WheelWebViewActivity.class, intent.setClass(app, WheelWebViewActivity.class)).setup().get();
  }

  /**
   * Sends the command to the page's WebViewClient as the bridge scheme, then :// and the command
   * text, as if the page had navigated there. It idles so the command's effects have run, and
   * returns whether the client consumed the URL.
   */
  private boolean bridge(WheelWebViewFragment page, String command) {
    final boolean consumed = shadowOf(page.webView).getWebViewClient()
        .shouldOverrideUrlLoading(page.webView, BaseContext.getInstance().webBridgeProtocol() + "://" + command);
    idle();
    return consumed;
  }

  private Intent next() {
    // Takes the oldest started intent off MainActivity's queue; gives null when none is left.
    return shadowOf(activity).getNextStartedActivity();
  }

  private static String js(WheelWebViewFragment page) {
    // The last JavaScript evaluated in the page, such as a javascript:on...Result(...) callback.
    return shadowOf(page.webView).getLastEvaluatedJavascript();
  }

  private String cookies() {
    // The cookie string the WebView would send to the web-home URL.
    return CookieManager.getInstance().getCookie(graph.apiManager.getWebHome());
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

}
