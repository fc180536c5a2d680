/*
 * Sends named events with their parameters to the backend. Each event is wrapped in its own task
 * and handed to the shared executor, so logEvent does not wait for the upload. When the task runs
 * is up to the executor.
 */
package events;

import android.content.Context;

import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.utils.CrashUtils;

import java.util.Map;

/**
 * The app's own event log: the page's events go to the backend (Firebase gets them from the page
 * itself). A failed upload is only logged.
 */
public final class AnalyticsLogger {
    public final Context context;
    private final BuzzBreakTaskExecutor executor;

    public AnalyticsLogger(Context context, BuzzBreakTaskExecutor executor) {
        this.context = context;
        this.executor = executor;
    }

    public void logEvent(String event, Map<String, Object> params) {
        // Each event gets a new task, so one failed upload does not affect the others.
        executor.execute(new BuzzBreakTask<Boolean>(context) {
            @Override
            protected Boolean run() throws BuzzBreakException {
                return getBuzzBreak().logEvent(event, params);
            }

            @Override
            protected void onFailed(BuzzBreakException e) {
                // A failure only reaches the crash log, and nothing here retries the event.
                CrashUtils.logException(e);
            }
        });
    }
}
