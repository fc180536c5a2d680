/*
 * Static helper that turns a possibly null String into a non-null one for callers that need the
 * @NonNull guarantee.
 */
package com.caldevel.android.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class JavaUtils {

  private JavaUtils() {
  }

  /**
   * Null becomes "".
   */
  @NonNull
  public static String ensureNonNull(@Nullable String value) {
    return value == null ? "" : value;
  }
}
