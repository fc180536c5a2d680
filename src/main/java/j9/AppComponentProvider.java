/*
 * Lets the Application act as its own AppComponent and fill the push classes' fields by hand from
 * CommonComponent. The FCM service and the notification-opened receiver both get a PushHandler
 * from pushHandler. That method builds a new handler and a new PushEventLogger on every call. The
 * service's own fields and the handler's dependencies both come from the same common component, so
 * they receive whatever instances that component supplies.
 */
package j9;

import android.content.Context;

import com.caldevel.android.dagger.CommonComponent;

import l9.PushEventLogger;
import l9.PushHandler;

import star.coin.app.dagger.AppComponent;
import star.coin.app.notification.FCMNotificationOpenedReceiver;
import star.coin.app.notification.FCMNotificationService;

/**
 * Implemented by the Application, which is its own app graph: the push service and its trampoline
 * get their fields from the library's components (one store and one executor per app).
 */
public interface AppComponentProvider extends AppComponent {

    default AppComponentProvider getAppComponent() {
        return this;
    }

    default void inject(FCMNotificationService service) {
        final CommonComponent common = commonComponent();
        service.pushHandler = pushHandler(service.getApplicationContext());
        service.apiClient = common.buzzBreakTaskExecutor();
        service.prefs = common.commonPreferencesManager();
        service.authManager = common.authManager();
    }

    default void inject(FCMNotificationOpenedReceiver receiver) {
        receiver.pushHandler = pushHandler(receiver.getApplicationContext());
    }

    default PushHandler pushHandler(Context context) {
        final CommonComponent common = commonComponent();
        return new PushHandler(context, common.commonPreferencesManager(),
                new PushEventLogger(context, common.buzzBreakTaskExecutor()));
    }
}
