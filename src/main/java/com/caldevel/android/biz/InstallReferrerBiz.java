/*
 * Checks the common store and opens an InstallReferrerClient connection only when no referrer is
 * stored. After a successful setup it reads the referrer string, stores it and closes the
 * connection.
 */
package com.caldevel.android.biz;

import android.content.Context;
import android.os.RemoteException;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.utils.CrashUtils;
import com.caldevel.android.data.CommonPreferencesManager;

/**
 * Reads the Play install referrer once per install and stores it; Umeng takes it as its channel
 * on the next start.
 */
public class InstallReferrerBiz {

  private final Context context;

  private final BuzzBreakTaskExecutor taskExecutor;

  private final CommonPreferencesManager preferencesManager;

  public InstallReferrerBiz(Context context, BuzzBreakTaskExecutor taskExecutor, CommonPreferencesManager preferencesManager) {
    this.context = context;
    this.taskExecutor = taskExecutor;
    this.preferencesManager = preferencesManager;
  }

  /**
   * Does nothing when a referrer is already stored. Otherwise asks Play; any answer other than OK
   * leaves the store empty, so the next start asks again.
   */
  public void fetchInstallReferrerIfApplicable() {
    if (preferencesManager.getInstallReferrer() != null) return;
    // A new client is built for each call; the listener below owns it and ends it.
    final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
    client.startConnection(new InstallReferrerStateListener() {
      @Override
      public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
          try {
            // Reading the referrer is a binder call to the Play Store service, which is why it can
            // throw RemoteException.
            preferencesManager.storeInstallReferrer(client.getInstallReferrer().getInstallReferrer());
          } catch (RemoteException e) {
            // Nothing is stored in this case either, so the next start asks again.
            CrashUtils.logException(e);
          }
        }
        // Runs for every response code, so the connection is closed after success and failure
        // alike.
        client.endConnection();
      }

      @Override
      public void onInstallReferrerServiceDisconnected() {
        // asked again on the next start
      }
    });
  }
}
