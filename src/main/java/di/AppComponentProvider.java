/*
 * Adds field injection to the Application itself. Default methods take the preferences manager,
 * auth manager and task executor from CommonComponent and assign them straight to the push service
 * and the notification-opened receiver. Both get their NotificationHandler from
 * notificationHandler. That method builds a new handler and EventTracker on every call, so the
 * service and the receiver never share one.
 */
package di;

import android.content.Context;

import com.caldevel.android.dagger.CommonComponent;
import com.gallarel.android.notification.FCMNotificationOpenedReceiver;
import com.gallarel.android.notification.FCMNotificationService;

import push.EventTracker;
import push.NotificationHandler;

/**
 * Implemented by the Application (as app.AppComponentProvider is): the gallarel push service and
 * its trampoline get their fields from the library's one store and one executor.
 */
public interface AppComponentProvider extends app.AppComponentProvider {

    default AppComponentProvider component() {
        return this;
    }

    default void inject(FCMNotificationService service) {
        final CommonComponent common = commonComponent();
        service.preferences = common.commonPreferencesManager();
        service.authManager = common.authManager();
        // This passes the application context, so the handler holds no reference to the service
        // itself.
        service.notificationHandler = notificationHandler(service.getApplicationContext());
        service.apiClient = common.buzzBreakTaskExecutor();
    }

    default void inject(FCMNotificationOpenedReceiver receiver) {
        receiver.notificationHandler = notificationHandler(receiver.getApplicationContext());
    }

    default NotificationHandler notificationHandler(Context context) {
        final CommonComponent common = commonComponent();
        return new NotificationHandler(context, common.commonPreferencesManager(),
                new EventTracker(context, common.buzzBreakTaskExecutor()));
    }
}
