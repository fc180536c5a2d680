/*
 * Activity that forwards a notification intent to PushHandler and finishes at once, both on first
 * launch and when an existing instance receives a new intent.
 */
package star.coin.app.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import j9.AppComponentProvider;

import l9.PushHandler;

public class FCMNotificationOpenedReceiver extends Activity {
    public PushHandler pushHandler;

    /**
     * Passes the intent of the opened notification to the push handler and closes.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponentProvider) getApplicationContext()).getAppComponent().inject(this);
        pushHandler.handleNotificationOpened(getIntent());
        finish();
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Uses the delivered intent, since getIntent() would still return the one that first
        // started the activity.
        pushHandler.handleNotificationOpened(intent);
        finish();
    }

}
