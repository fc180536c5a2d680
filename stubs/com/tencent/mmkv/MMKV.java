/*
 * Stand-in for Tencent's MMKV key-value store (a native Android library that no registry serves
 * for a JVM build). Each store id keeps its values for real, in a private SharedPreferences file
 * of the same name. Only the members the app calls are here.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {

  private static Context appContext;

  private final SharedPreferences preferences;

  private MMKV(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  /** Returns the root folder name, as the real call returns the storage root. */
  public static String initialize(Context context) {
    appContext = context.getApplicationContext();
    // Fixed name, unlike MMKV, which returns the full path of its root folder.
    return "mmkv";
  }

  public static MMKV mmkvWithID(String mmapID) {
    if (appContext == null) {
      throw new IllegalStateException("You should Call MMKV.initialize() first.");
    }
    // Values live in SharedPreferences, not in MMKV's memory-mapped files.
    return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
  }

  public String decodeString(String key) {
    return preferences.getString(key, null);
  }

  public String decodeString(String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public boolean decodeBool(String key, boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }

  public long decodeLong(String key, long defaultValue) {
    return preferences.getLong(key, defaultValue);
  }

  public boolean encode(String key, String value) {
    preferences.edit().putString(key, value).apply();
    // Always true; MMKV returns false when a write fails.
    return true;
  }

  public boolean encode(String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
    return true;
  }

  public boolean encode(String key, long value) {
    preferences.edit().putLong(key, value).apply();
    return true;
  }

  public void removeValueForKey(String key) {
    preferences.edit().remove(key).apply();
  }
}
