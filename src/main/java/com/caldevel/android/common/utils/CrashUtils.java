/*
 * Sends one caught exception to three sinks in turn: the Timber log, Bugly and Crashlytics.
 */
package com.caldevel.android.common.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tencent.bugly.crashreport.CrashReport;
import timber.log.Timber;

public final class CrashUtils {

  private CrashUtils() {
  }

  /**
   * Logs a caught exception and reports it as non-fatal to Bugly and, once Firebase is up, to
   * Crashlytics.
   */
  public static void logException(Throwable throwable) {
    Timber.e(throwable);
    CrashReport.postCatchedException(throwable);
    // The catch stops an uninitialised Firebase from throwing into the caller; the Timber and
    // Bugly reports have already been made by then.
    try {
      FirebaseCrashlytics.getInstance().recordException(throwable);
    } catch (IllegalStateException e) {
      // FirebaseApp is not initialised yet
    }
  }
}
