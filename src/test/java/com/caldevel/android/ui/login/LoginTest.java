/*
 * Runs the launcher's login flow end to end under Robolectric. The Launcher subclass hosts the
 * login dialog. The helpers open the dialog, click its buttons and feed a Google sign-in activity
 * result back, and one shared listener records every outcome in calls. The first test checks that
 * a returned account finishes the login with the existing backend account, then uploads the FCM
 * token and sets the admin flag. The second checks that close reports a cancel, and that a
 * cancelled or failed sign-in adds no listener call, with only the failure showing the info
 * dialog. logIn, backend, common, app and waitFor are inherited from AppTestBase.
 */
package com.caldevel.android.ui.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import androidx.fragment.app.DialogFragment;
import com.caldevel.android.base.R;
import com.caldevel.android.ui.AppTestBase;
import com.caldevel.android.ui.base.BaseLauncherActivity;
import com.caldevel.android.ui.base.InfoDialogFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** LoginAble.login on the launcher, through LoginManager, the dialog and Google sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

  /**
   * Smallest concrete BaseLauncherActivity that can be built; it only supplies a layout so the
   * activity has somewhere to host its dialog.
   */
  public static class Launcher extends BaseLauncherActivity {
    @Override
    protected int getLayoutId() {
      return R.layout.activity_single_fragment;
    }
  }

  /**
   * Outcomes in arrival order: "id:token" on success, "failed" or "canceled" otherwise. Tests
   * compare the whole list, so an extra or duplicate callback fails them.
   */
  private final List<String> calls = new ArrayList<>();
  /**
   * One listener serves every login call in a test, so calls keeps accumulating across repeated
   * launcher.login invocations.
   */
  private final LoginManager.LoginListener listener = new LoginManager.LoginListener() {
    @Override
    public void onCreateAccountSucceeded(long id, String token) {
      calls.add(id + ":" + token);
    }

    @Override
    public void onCreateAccountFailed(String error) {
      calls.add("failed");
    }

    @Override
    public void onCreateAccountCanceled() {
      calls.add("canceled");
    }
  };

  /** A signed-in account as Google Play services returns it (SafeParcelable field ids). */
  private static GoogleSignInAccount account(String idToken, String email) {
    // Writes only the listed fields under a SafeParcelWriter object header, then reads them back
    // through the real CREATOR. The account therefore comes out exactly as the library would
    // unparcel it.
    Parcel p = Parcel.obtain();
    int header = SafeParcelWriter.beginObjectHeader(p);
    SafeParcelWriter.writeInt(p, 1, 3);
    SafeParcelWriter.writeString(p, 3, idToken, false);
    SafeParcelWriter.writeString(p, 4, email, false);
    SafeParcelWriter.writeString(p, 9, "obfuscated", false);
    SafeParcelWriter.writeTypedList(p, 10, new ArrayList<Scope>(), false);
    SafeParcelWriter.finishObjectHeader(p, header);
    // Rewinds to the start; without it createFromParcel would begin reading after the written
    // data.
    p.setDataPosition(0);
    GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(p);
    p.recycle();
    return account;
  }

  private Launcher launcherWithDialog() {
    Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
    // login only posts the dialog. Idling the main looper runs the pending fragment transaction,
    // so click can find the dialog by its tag.
    launcher.login("home", listener);
    shadowOf(Looper.getMainLooper()).idle();
    return launcher;
  }

  /**
   * Looks the dialog up by LoginDialogFragment.TAG. It throws if the dialog is not currently
   * shown, which makes a missing dialog a test failure.
   */
  private static void click(Launcher launcher, int id) {
    ((DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.TAG))
        .requireDialog().findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Clicks Google on the dialog and hands back what Google sign-in returns. */
  private static void signIn(Launcher launcher, Intent result) {
    click(launcher, R.id.dialog_fragment_login_google_sign_in_button);
    // Pressing the Google button starts an activity for result. Reusing that exact intent in
    // receiveResult routes the answer back under the request code the launcher chose.
    Intent signInIntent = shadowOf(launcher).getNextStartedActivityForResult().intent;
    shadowOf(launcher).receiveResult(signInIntent, Activity.RESULT_OK, result);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void googleSignInCreatesTheAccountOnTheBackendAndFinishesTheLogin() throws Exception {
    // logIn creates a backend account. Logging out locally keeps that account on the backend, so
    // the Google sign-in is expected to resolve to the same id and token.
    long id = logIn();
    common.authManager().logout();
    backend.setAdmin(id, true);
    // The admin flag and FCM token are set before sign-in so the test can see them carried over
    // once the login completes.
    common.commonPreferencesManager().setFCMToken("fcm-1");
    Launcher launcher = launcherWithDialog();

    signIn(launcher, new Intent().putExtra("googleSignInAccount", account("id-token", "u@v.example")));

    // The success callback arrives asynchronously, so the test polls until something is recorded
    // instead of asserting right away.
    waitFor(() -> !calls.isEmpty());
    assertEquals(List.of(id + ":" + backend.token(id)), calls);
    assertEquals(id, common.authManager().getAccountId());
    // Token upload and the admin preference follow after the callback. They are polled separately
    // because they can finish later than the callback does.
    waitFor(() -> "fcm-1".equals(backend.fcmToken(id)) && common.commonPreferencesManager().isAdmin());
    // Polls until showOfferWall returns true for this launcher, which only happens after the login
    // has settled.
    waitFor(() -> app.provideBaseComponent().offerWallManager().showOfferWall(launcher, "adjoe"));
  }

  @Test
  public void closeCancelsAndAFailedSignInShowsTheInfoDialogButACancelledOneDoesNot() throws Exception {
    Launcher launcher = launcherWithDialog();
    // Close reports a cancel as soon as the looper is idled.
    click(launcher, R.id.dialog_fragment_login_close_button);
    assertEquals(List.of("canceled"), calls);

    launcher.login("home", listener);
    shadowOf(Looper.getMainLooper()).idle();
    signIn(launcher, new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
    // A cancelled status shows no info dialog and, as the last assertion confirms, adds nothing to
    // calls.
    assertNull(launcher.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.TAG));

    launcher.login("home", listener);
    shadowOf(Looper.getMainLooper()).idle();
    signIn(launcher, new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED)));
    assertNotNull(launcher.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.TAG));
    // A failed status shows the info dialog but also reports nothing to the listener, so calls
    // still holds only the close's "canceled".
    assertEquals(List.of("canceled"), calls);
    assertFalse(common.authManager().isLoggedIn());
  }
}
