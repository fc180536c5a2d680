/*
 * Tests that BuzzBreakTaskExecutor runs a task's run() off the main thread with the executor's
 * BuzzBreak, and delivers onSucceeded or onFailed on the main thread. It also tests two callers
 * built on it: GetAccountProfileBiz, which stores admin and country flags, and SaveFCMTokenBiz,
 * which uploads a token. Each test gathers its deliveries in one list and drives the main looper
 * until that list reaches a count.
 */
package com.caldevel.android.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import backend.BackendStandIn;
import com.caldevel.android.TestBackend;
import com.caldevel.android.biz.GetAccountProfileBiz;
import com.caldevel.android.biz.SaveFCMTokenBiz;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.models.AccountProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuzzBreakTaskExecutorTest {
  private Context context;
  private BackendStandIn backend;
  private BuzzBreak buzzBreak;
  private BuzzBreakTaskExecutor executor;
  /**
   * Results and error messages in the order they arrived on the main thread.
   */
  private final List<Object> delivered = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    backend = TestBackend.start(context);
    buzzBreak = new BuzzBreak(context, new OkHttpClient(), new ApiManager(context, true), new AuthManager(context));
    executor = new BuzzBreakTaskExecutor(buzzBreak);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /** Runs the main looper until something was delivered there. */
  private void awaitDelivery(int count) throws InterruptedException {
    // Each round sleeps, then advances the main looper by 10 ms so that posted callbacks run, for
    // at most 500 rounds. The exact-count assert catches both a missing delivery and an extra one.
    for (int i = 0; i < 500 && delivered.size() < count; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
    }
    assertEquals(count, delivered.size());
  }

  /**
   * The assertions inside run() and the callbacks check the threading contract itself; a failing
   * assert inside run() would surface through the executor and not through delivered.
   */
  private BuzzBreakTask<String> task(boolean fail) {
    return new BuzzBreakTask<String>(context) {
      @Override
      protected String run() throws BuzzBreakException {
        // run() must not be on the main thread.
        assertNotSame(Looper.getMainLooper().getThread(), Thread.currentThread());
        assertSame(buzzBreak, getBuzzBreak());
        // Thrown as BuzzBreakException, so it reaches onFailed with "boom" as its message.
        if (fail) throw new BuzzBreakException("boom");
        return "done";
      }

      @Override
      protected void onSucceeded(String result) {
        assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
        delivered.add(result);
      }

      @Override
      protected void onFailed(BuzzBreakException e) {
        assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
        delivered.add(e.getMessage());
      }
    };
  }

  @Test
  public void resultsAndFailuresArriveOnTheMainThread() throws Exception {
    executor.execute(task(false));
    awaitDelivery(1);
    // The second task starts only after the first was delivered, which fixes the order checked
    // below.
    executor.execute(task(true));
    awaitDelivery(2);
    assertEquals(List.of("done", "boom"), delivered);
  }

  @Test
  public void profileBizStoresAdminAndCountryAndFcmBizUploads() throws Exception {
    final long id = buzzBreak.createAccountWithGoogle("a", "c@d.example", "C", null, "d", "m", "mac", "g", "p",
        "+0", 1, false, null, null).getAccountId();
    new AuthManager(context).storeLoggedInAccount(id);
    // The backend's admin flag and the country code are set before the fetch, so the profile that
    // comes back carries both.
    backend.setAdmin(id, true);
    buzzBreak.setCountryCode("ID");
    final CommonPreferencesManager preferences = new CommonPreferencesManager(context);
    new GetAccountProfileBiz(context, executor, preferences).getAccountProfile(new GetAccountProfileBiz.GetAccountProfileListener() {
      @Override
      public void onGetAccountProfileFailed(String error) {
        delivered.add(error);
      }

      @Override
      public void onGetAccountProfileSucceeded(AccountProfile accountProfile) {
        delivered.add(accountProfile);
      }
    });
    awaitDelivery(1);
    assertTrue(preferences.isAdmin());
    // A country code of "ID" is what makes isIDUser() true.
    assertTrue(preferences.isIDUser());

    // SaveFCMTokenBiz takes no listener, so the test polls the backend for up to 5 s instead of
    // awaiting a delivery.
    new SaveFCMTokenBiz(context, executor).saveFCMToken("fcm-2");
    for (int i = 0; i < 500 && backend.fcmToken(id) == null; i++) Thread.sleep(10);
    assertEquals("fcm-2", backend.fcmToken(id));
  }
}
