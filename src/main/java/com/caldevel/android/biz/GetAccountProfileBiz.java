/*
 * Runs one account profile request as a BuzzBreakTask. run calls the client on a pool thread; the
 * executor then delivers the outcome on the main thread, where the store is updated and the
 * listener is called.
 */
package com.caldevel.android.biz;

import android.content.Context;
import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.models.AccountProfile;

/**
 * Fetches the account profile and keeps its admin flag and country code in the common store
 * before telling the listener.
 */
public class GetAccountProfileBiz {

  public interface GetAccountProfileListener {
    void onGetAccountProfileFailed(String error);

    void onGetAccountProfileSucceeded(AccountProfile accountProfile);
  }

  private final Context context;

  private final BuzzBreakTaskExecutor taskExecutor;

  private final CommonPreferencesManager preferencesManager;

  public GetAccountProfileBiz(Context context, BuzzBreakTaskExecutor taskExecutor, CommonPreferencesManager preferencesManager) {
    this.context = context;
    this.taskExecutor = taskExecutor;
    this.preferencesManager = preferencesManager;
  }

  public void getAccountProfile(GetAccountProfileListener listener) {
    taskExecutor.execute(new BuzzBreakTask<AccountProfile>(context) {
      @Override
      protected AccountProfile run() throws BuzzBreakException {
        return getBuzzBreak().getAccountProfile();
      }

      @Override
      protected void onSucceeded(AccountProfile accountProfile) {
        // Both values are written before the listener runs, so a listener that reads
        // CommonPreferencesManager already sees this profile's admin flag and country code. A null
        // country code is passed on as is.
        preferencesManager.setIsAdmin(accountProfile.isAdmin());
        preferencesManager.setCountryCode(accountProfile.getCountryCode());
        listener.onGetAccountProfileSucceeded(accountProfile);
      }

      @Override
      protected void onFailed(BuzzBreakException e) {
        // The listener gets only the message text, not the exception itself.
        listener.onGetAccountProfileFailed(e.getMessage());
      }
    });
  }
}
