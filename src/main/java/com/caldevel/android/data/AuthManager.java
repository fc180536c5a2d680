/*
 * Keeps the account id under "account_id" in the "auth_manager" store.
 */
package com.caldevel.android.data;

import android.content.Context;

/**
 * The logged-in account. An account id of 0 or less means nobody is logged in.
 */
public class AuthManager extends PreferencesManager {

  public AuthManager(Context context) {
    super(context, "auth_manager");
  }

  public long getAccountId() {
    // An absent key reads as 0, so isLoggedIn() is false after logout().
    return decodeLong("account_id", 0L);
  }

  public boolean isLoggedIn() {
    return getAccountId() > 0;
  }

  public void storeLoggedInAccount(long accountId) {
    encode("account_id", accountId);
  }

  public void logout() {
    removeValueForKey("account_id");
  }
}
