/*
 * Exercises the settings screen through the path the app uses: UserSettingsActivity.start on a
 * host, then the started intent builds the activity. The helpers drive preferences by key and fill
 * the editor dialogs that a preference opens in the fragment's child fragment manager. Through
 * common.apiManager, preferences and the backend, the tests check that environment switches and
 * custom roots take effect, invalid editor input is refused with a toast, the debug URL is saved
 * and opened, and country, ad data and logout reach the backend.
 */
package com.caldevel.android.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import com.caldevel.android.base.R;
import com.caldevel.android.ui.AppTestBase;
import com.caldevel.android.ui.utils.Constants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings screen as UserSettingsActivity.start opens it, with its three editor dialogs. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest extends AppTestBase {
  private UserSettingsActivity activity;
  private UserSettingsFragment fragment;

  /**
   * Runs before each test. It captures the intent that start sends, instead of building one by
   * hand, so the extras and flags that start sets are the ones tested.
   */
  @Before
  public void open() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    UserSettingsActivity.start(host);
    Intent intent = shadowOf(host).getNextStartedActivity();
    activity = Robolectric.buildActivity(UserSettingsActivity.class, intent).setup().get();
    fragment = (UserSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  private void change(String key, String value) {
    Preference preference = fragment.findPreference(key);
    // callChangeListener is true only if the preference's listener accepts the value; asserting it
    // catches a value the screen silently rejects.
    assertTrue(preference.callChangeListener(value));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void click(String key) {
    fragment.findPreference(key).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Types into the shown editor dialog_fragment_NAME and presses its button; true while it stays open. */
  private boolean enter(String tag, String name, String text) {
    // Editor ids follow dialog_fragment_NAME_edit_text and dialog_fragment_NAME_apply, or _jump
    // for names starting with "debug", e.g. "server_editor" gives
    // dialog_fragment_server_editor_apply. The return value is isAdded after the click, so true
    // means the input was refused and the dialog stayed open.
    DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag);
    ((EditText) dialog.requireDialog().findViewById(id(name + "_edit_text"))).setText(text);
    dialog.requireDialog().findViewById(id(name + (name.startsWith("debug") ? "_jump" : "_apply"))).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return dialog.isAdded();
  }

  private int id(String name) {
    // getIdentifier returns 0 for an unknown name, and the following findViewById then finds
    // nothing.
    return app.getResources().getIdentifier("dialog_fragment_" + name, "id", app.getPackageName());
  }

  @Test
  public void environmentsSwitchTheApiAndCustomOnesAreTakenFromTheEditors() {
    // Picking a named environment switches the API root at once, with no editor dialog.
    change(Constants.PREFERENCE_KEY_ADMIN_SERVER, "staging");
    assertEquals("https://api-staging.star-coin.example", common.apiManager().getApiRoot());

    change(Constants.PREFERENCE_KEY_ADMIN_SERVER, "custom");
    // Input that is not a host is refused: the editor stays open, a toast shows, and the root
    // keeps its previous value.
    assertTrue(enter(ServerEditorDialogFragment.TAG, "server_editor", "not a host!"));
    assertEquals("Input is invalid", ShadowToast.getTextOfLatestToast());
    assertEquals("https://api-staging.star-coin.example", common.apiManager().getApiRoot());
    // A valid host and port closes the editor, and the stored root gains an http scheme.
    assertFalse(enter(ServerEditorDialogFragment.TAG, "server_editor", "127.0.0.1:8099"));
    assertEquals("http://127.0.0.1:8099", common.apiManager().getApiRoot());

    change(Constants.PREFERENCE_KEY_ADMIN_WEB, "custom");
    // The web editor is looked up by a literal tag; its input must be a full URL, so plain words
    // are refused.
    assertTrue(enter("WebEditorDialogFragment", "web_editor", "web root"));
    assertFalse(enter("WebEditorDialogFragment", "web_editor", "https://web-test.example"));
    assertEquals("https://web-test.example", common.apiManager().getWebRoot());
    // Switching back to a named environment replaces the custom web root.
    change(Constants.PREFERENCE_KEY_ADMIN_WEB, "production");
    assertEquals("https://web.star-coin.example", common.apiManager().getWebRoot());
  }

  @Test
  public void debugWebEditorKeepsTheUrlAndOpensItButRefusesAnEmptyOne() {
    click(Constants.PREFERENCE_KEY_DEBUG_WEB);
    // Empty input to the debug editor is refused, so the jump button leaves it open.
    assertTrue(enter(DebugWebEditorDialogFragment.TAG, "debug_web_editor", ""));
    assertEquals("Input is invalid", ShadowToast.getTextOfLatestToast());
    // An accepted URL is stored in the base preferences and opened in WheelWebViewActivity.
    assertFalse(enter(DebugWebEditorDialogFragment.TAG, "debug_web_editor", "https://debug.example/page"));
    assertEquals("https://debug.example/page", app.provideBaseComponent().basePreferencesManager().getDebuggingWebUrl());
    assertEquals("com.caldevel.android.ui.web.WheelWebViewActivity",
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void countryClearAdDataAndLogoutGoToTheBackendForTheLoggedInAccount() throws Exception {
    // Logged out, clearing ad data still shows exactly one toast, but not the success text.
    click(Constants.PREFERENCE_KEY_CLEAR_AD_DATA);
    waitFor(() -> ShadowToast.shownToastCount() == 1);
    assertNotEquals("Done", ShadowToast.getTextOfLatestToast());

    long id = logIn();
    // The value " th" ends up as "TH" both locally and in the backend profile, so it is trimmed
    // and upper-cased before use.
    change(Constants.PREFERENCE_KEY_ADMIN_COUNTRY, " th");
    waitFor(() -> "TH".equals(common.commonPreferencesManager().getCountryCode()));
    assertEquals("TH", backend.profile(id).getString("country_code"));
    click(Constants.PREFERENCE_KEY_CLEAR_AD_DATA);
    // Waits for two more toasts after the first one; the latest must be the success text.
    waitFor(() -> ShadowToast.shownToastCount() == 3);
    assertEquals("Done", ShadowToast.getTextOfLatestToast());

    click(Constants.PREFERENCE_KEY_LOGOUT);
    // Logout works synchronously: login state and token are cleared and the settings activity
    // finishes.
    assertFalse(common.authManager().isLoggedIn());
    assertEquals("", common.apiManager().getToken());
    assertTrue(activity.isFinishing());
  }
}
