/*
 * Sends the token with the executor's client on a pool thread. The Boolean the client returns is
 * ignored, because onSucceeded is not overridden.
 */
package com.caldevel.android.biz;

import android.content.Context;
import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.utils.CrashUtils;

/**
 * Uploads the FCM token of this device for the logged-in account; a failure is only logged.
 */
public class SaveFCMTokenBiz {

  private final Context context;

  private final BuzzBreakTaskExecutor taskExecutor;

  public SaveFCMTokenBiz(Context context, BuzzBreakTaskExecutor taskExecutor) {
    this.context = context;
    this.taskExecutor = taskExecutor;
  }

  public void saveFCMToken(String fcmToken) {
    // Each call starts its own task, so calling twice with the same token sends it twice.
    taskExecutor.execute(new BuzzBreakTask<Boolean>(context) {
      @Override
      protected Boolean run() throws BuzzBreakException {
        return getBuzzBreak().saveFCMToken(fcmToken);
      }

      @Override
      protected void onFailed(BuzzBreakException e) {
        // Logged on the main thread; the caller is never told.
        CrashUtils.logException(e);
      }
    });
  }
}
