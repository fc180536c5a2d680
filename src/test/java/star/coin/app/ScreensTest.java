/*
 * Exercises the app's dialog fragments and the single-fragment list screen under Robolectric. Each
 * dialog test shows a fragment in a bare AppCompatActivity whose fragment manager listens on
 * request key "key", then drives it with clicks or Back. It checks the is_positive flags collected
 * in results, along with stored settings, toasts and started activities. The show, click and back
 * helpers each idle the main looper, so fragment transactions and result callbacks have run before
 * any assertion. Screen and Items are the concrete subclasses used by the last test.
 */
package star.coin.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.ui.data.BasePreferencesManager;
import com.caldevel.android.ui.web.WheelWebViewActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import star.coin.app.signin.google.LoginDialogFragment;
import star.coin.app.ui.base.ConfirmDialogFragment;
import star.coin.app.ui.base.RecyclerViewFragment;
import star.coin.app.ui.base.SingleFragmentActivity;
import star.coin.app.ui.settings.DebugWebEditorDialogFragment;
import star.coin.app.ui.settings.ServerEditorDialogFragment;

/** star.coin.app's dialogs and list screen, started directly in the real application. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  private AppCompatActivity activity;
  /**
   * Filled by the listener from setUp in arrival order; JUnit creates a new test instance per
   * method, so each test starts with an empty list.
   */
  private final List<Boolean> results = new ArrayList<>();

  @Before
  public void setUp() {
    // setup() takes the activity through create, start and resume, so dialogs can be shown on it
    // and fragment results are delivered at once instead of being held until a later start.
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // Bound to the activity's lifecycle and to the request key that show() supplies; each result
    // under that key appends its is_positive flag, and the listener stays registered for the whole
    // test.
    activity.getSupportFragmentManager().setFragmentResultListener("key", activity,
        (key, result) -> results.add(result.getBoolean("is_positive")));
  }

  /**
   * Shows the dialog and returns its Dialog once the looper has run. A fragment without arguments
   * gets request_key set to the key the listener watches; one built with arguments keeps them
   * unchanged.
   */
  private Dialog show(DialogFragment fragment) {
    if (fragment.getArguments() == null) {
      final Bundle args = new Bundle();
      args.putString("request_key", "key");
      fragment.setArguments(args);
    }
    fragment.show(activity.getSupportFragmentManager(), null);
    // show() only commits a transaction; idling runs it, so the dialog exists and getDialog below
    // is not null.
    shadowOf(Looper.getMainLooper()).idle();
    return fragment.getDialog();
  }

  private void back(Dialog dialog) {
    // Sends one Back key-up event to the dialog, then idles so its dismissal and any result reach
    // the listener before the caller asserts.
    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void click(Dialog dialog, int id) {
    // findViewById gives null when the id is not in the dialog's layout, and the click then
    // throws.
    dialog.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void confirmDialogReportsConfirmCloseAndBack() {
    final ConfirmDialogFragment confirm = ConfirmDialogFragment.newInstance("Sure?", "Yes", "key");
    final Dialog dialog = show(confirm);
    assertEquals("Sure?", ((TextView) dialog.findViewById(R.id.dialog_fragment_confirm_message)).getText().toString());
    // Not cancelable, though Back at the end of the test still reports a result through the
    // listener.
    assertFalse(confirm.isCancelable());
    click(dialog, R.id.dialog_fragment_confirm_button);
    // Confirming dismisses the fragment.
    assertFalse(confirm.isAdded());
    click(show(ConfirmDialogFragment.newInstance("Sure?", "Yes", "key")), R.id.dialog_fragment_confirm_close_button);
    back(show(ConfirmDialogFragment.newInstance("Sure?", "Yes", "key")));
    // One entry per dialog in the order shown: the confirm button gives true, the close button and
    // Back give false.
    assertEquals(List.of(true, false, false), results);
  }

  @Test
  public void loginDialogReportsGoogleAsPositiveAndCloseOrBackAsNegative() {
    final Dialog dialog = show(new LoginDialogFragment());
    assertEquals("Log in to Star Coin", ((TextView) dialog.findViewById(R.id.dialog_fragment_login_title)).getText().toString());
    // Only the Google button counts as positive; the close button and Back each add a false.
    click(dialog, R.id.dialog_fragment_login_google_sign_in_button);
    click(show(new LoginDialogFragment()), R.id.dialog_fragment_login_close_button);
    back(show(new LoginDialogFragment()));
    assertEquals(List.of(true, false, false), results);
  }

  @Test
  public void serverEditorStoresAValidHostInTheApiManagersStore() {
    // Built over the activity's preferences; the dialog reads the same store, so the value set
    // here shows up prefilled.
    final ApiManager apiManager = new ApiManager(activity, true);
    apiManager.setCustomServerApi("10.0.0.1:80");
    Dialog dialog = show(new ServerEditorDialogFragment());
    final EditText input = dialog.findViewById(R.id.dialog_fragment_server_editor_edit_text);
    assertEquals("10.0.0.1:80", input.getText().toString());
    // Rejected input only shows a toast and adds nothing to results.
    input.setText("not a host");
    click(dialog, R.id.dialog_fragment_server_editor_apply);
    assertEquals("Input is invalid", ShadowToast.getTextOfLatestToast());
    input.setText("127.0.0.1:8080");
    click(dialog, R.id.dialog_fragment_server_editor_apply);
    // A valid host:port is stored and read back through ApiManager.
    assertEquals("127.0.0.1:8080", apiManager.getCustomServerApi());
    back(show(new ServerEditorDialogFragment()));
    // Two entries: the rejected apply reports nothing, the valid apply gives true, and Back on a
    // second editor also gives true.
    assertEquals(List.of(true, true), results);
  }

  @Test
  public void debugWebEditorRemembersTheUrlAndOpensIt() {
    final BasePreferencesManager preferences = new BasePreferencesManager(activity);
    preferences.setDebuggingWebUrl("https://web.example/old");
    final Dialog dialog = show(new DebugWebEditorDialogFragment());
    final EditText input = dialog.findViewById(R.id.dialog_fragment_debug_web_editor_edit_text);
    assertEquals("https://web.example/old", input.getText().toString());
    // Empty input is refused the same way as the server editor's bad host.
    input.setText("");
    click(dialog, R.id.dialog_fragment_debug_web_editor_jump);
    assertEquals("Input is invalid", ShadowToast.getTextOfLatestToast());
    input.setText("https://web.example/new");
    click(dialog, R.id.dialog_fragment_debug_web_editor_jump);
    // The accepted URL is saved to preferences, and WheelWebViewActivity is started from the host
    // activity.
    assertEquals("https://web.example/new", preferences.getDebuggingWebUrl());
    assertEquals(WheelWebViewActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Minimal concrete host; the fragment it returns is placed in R.id.fragment_container, where the
   * test looks it up.
   */
  public static class Screen extends SingleFragmentActivity {
    @Override
    public Fragment createFragment() {
      return new Items();
    }
  }

  /**
   * Counts onRefresh calls so the test can see that scrollToTop(true) triggered exactly one.
   */
  public static class Items extends RecyclerViewFragment {
    int refreshes;

    @Override
    protected void onRefresh() {
      refreshes++;
    }
  }

  @Test
  public void singleFragmentActivityShowsItsListAndUpFinishes() {
    final ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
    final Screen screen = controller.get();
    // The activity's toolbar field is the very view inflated with R.id.toolbar.
    assertSame(screen.toolbar, screen.findViewById(R.id.toolbar));
    final Items list = (Items) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    assertTrue(list.swipeRefreshLayout.isEnabled());
    // RecyclerView cannot scroll without a layout manager, so one is set before scrollToTop.
    list.recyclerView.setLayoutManager(new LinearLayoutManager(screen));
    list.scrollToTop(true);
    shadowOf(Looper.getMainLooper()).idle();
    // After idling, scrollToTop(true) has called onRefresh once and left the refresh indicator
    // showing.
    assertEquals(1, list.refreshes);
    assertTrue(list.swipeRefreshLayout.isRefreshing());
    // Up (android.R.id.home) finishes the activity.
    shadowOf(screen).clickMenuItem(android.R.id.home);
    assertTrue(screen.isFinishing());
  }
}
