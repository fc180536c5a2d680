/*
 * Wraps one MMKV instance chosen by id. Subclasses get typed reads with defaults and typed writes,
 * and pick their own keys.
 */
package com.caldevel.android.data;

import android.content.Context;
import androidx.annotation.Nullable;
import com.tencent.mmkv.MMKV;

/**
 * Base of the app's key-value stores: one MMKV store per id. CommonContext.init must have
 * initialised MMKV first.
 */
public abstract class PreferencesManager {

  private final MMKV mmkv;

  protected PreferencesManager(Context context, String id) {
    // Each subclass passes its own id, for example "auth_manager", so its keys stay apart from
    // other stores.
    this.mmkv = MMKV.mmkvWithID(id);
  }

  @Nullable
  protected String decodeString(String key) {
    // Returns null when the key is absent.
    return mmkv.decodeString(key);
  }

  protected String decodeString(String key, String defaultValue) {
    return mmkv.decodeString(key, defaultValue);
  }

  protected boolean decodeBool(String key) {
    // An absent key reads as false.
    return mmkv.decodeBool(key, false);
  }

  protected long decodeLong(String key, long defaultValue) {
    return mmkv.decodeLong(key, defaultValue);
  }

  protected void encode(String key, String value) {
    mmkv.encode(key, value);
  }

  protected void encode(String key, boolean value) {
    mmkv.encode(key, value);
  }

  protected void encode(String key, long value) {
    mmkv.encode(key, value);
  }

  protected void removeValueForKey(String key) {
    mmkv.removeValueForKey(key);
  }
}
