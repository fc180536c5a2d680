package push;

import android.content.Context;

import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.utils.CrashUtils;

import java.util.HashMap;

/**
 * Sends push events (received, opened) to the backend off the main thread; a failure is only
 * logged.
 */
public class EventTracker {
    private final Context context;
    private final BuzzBreakTaskExecutor executor;

    public EventTracker(Context context, BuzzBreakTaskExecutor executor) {
        this.context = context;
        this.executor = executor;
    }

    public void track(String pushId, String event, String rawJson, HashMap<String, Object> properties) {
        executor.execute(new BuzzBreakTask<Boolean>(context) {
            @Override
            protected Boolean run() throws BuzzBreakException {
                return getBuzzBreak().notificationLogEvent(pushId, event, rawJson, properties);
            }

            @Override
            protected void onFailed(BuzzBreakException e) {
                CrashUtils.logException(e);
            }
        });
    }
}
