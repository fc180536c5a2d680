/*
 * Activity with no layout of its own. It hands the intent that opened it to the notification
 * handler and then closes at once.
 */
package com.gallarel.android.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import di.AppComponentProvider;
import push.NotificationHandler;

import javax.inject.Inject;

public class FCMNotificationOpenedReceiver extends Activity {

    @Inject
    public NotificationHandler notificationHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AppComponentProvider) getApplicationContext()).component().inject(this);

        // The injection above must run first, or notificationHandler is still null here.
        notificationHandler.handleIntent(getIntent());

        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Covers an intent delivered to an instance that already exists, so that intent is handled
        // as well.
        notificationHandler.handleIntent(intent);

        finish();
    }
}
