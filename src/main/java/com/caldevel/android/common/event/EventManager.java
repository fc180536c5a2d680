/*
 * Keeps the context for Firebase and the task executor for backend uploads. Each logEvent call
 * reports the same event to both: Firebase gets it at once on the caller's thread, the backend
 * later on a pool thread.
 */
package com.caldevel.android.common.event;

import android.content.Context;
import android.os.Bundle;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.utils.CrashUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Map;

/**
 * Sends analytics events: Adjust events by token, and named events to Firebase Analytics and to
 * the backend.
 */
public class EventManager {

  private final Context context;

  private final BuzzBreakTaskExecutor taskExecutor;

  public EventManager(Context context, BuzzBreakTaskExecutor taskExecutor) {
    this.context = context;
    this.taskExecutor = taskExecutor;
  }

  public void adjustTrackEvent(String eventToken) {
    // Each call builds a fresh AdjustEvent from the token alone, with no revenue or parameters.
    Adjust.trackEvent(new AdjustEvent(eventToken));
  }

  /**
   * Firebase gets the payload's values as strings; the backend gets the payload as JSON. A failed
   * upload is only logged.
   */
  public void logEvent(String event, Map<String, Object> payload) {
    final Bundle params = new Bundle();
    // A null payload gives Firebase an empty Bundle, but the backend call still receives null.
    if (payload != null) {
      for (Map.Entry<String, Object> entry : payload.entrySet()) {
        // String.valueOf turns {"coins": 5, "ref": null} into coins="5" and ref="null".
        params.putString(entry.getKey(), String.valueOf(entry.getValue()));
      }
    }
    FirebaseAnalytics.getInstance(context).logEvent(event, params);
    taskExecutor.execute(new BuzzBreakTask<Boolean>(context) {
      @Override
      protected Boolean run() throws BuzzBreakException {
        return getBuzzBreak().logEvent(event, payload);
      }

      @Override
      protected void onFailed(BuzzBreakException e) {
        CrashUtils.logException(e);
      }
    });
  }
}
