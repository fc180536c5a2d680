/*
 * Reports push events to the backend through a task on the given executor. logEvent captures its
 * arguments in a task whose run calls notificationLogEvent. The result is not used and a failure
 * goes to crash logging, so callers never learn how the call ended.
 */
package l9;

import android.content.Context;

import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.utils.CrashUtils;

import java.util.Map;

/**
 * Sends a push event (received, opened) to the backend's push-event call, off the main thread; a
 * failure is only logged.
 */
public class PushEventLogger {

    private final Context context;
    private final BuzzBreakTaskExecutor taskExecutor;

    public PushEventLogger(Context context, BuzzBreakTaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }

    /**
     * properties may be null, as the open handler passes it; data is the push's raw JSON text.
     */
    public void logEvent(String pushId, String eventName, String data, Map<String, Object> properties) {
        taskExecutor.execute(new BuzzBreakTask<Boolean>(context) {
            @Override
            protected Boolean run() throws BuzzBreakException {
                // The boolean answer is dropped, since the task handles only failure.
                return getBuzzBreak().notificationLogEvent(pushId, eventName, data, properties);
            }

            @Override
            protected void onFailed(BuzzBreakException e) {
                CrashUtils.logException(e);
            }
        });
    }
}
