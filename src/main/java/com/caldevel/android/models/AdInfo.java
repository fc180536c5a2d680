package com.caldevel.android.models;

import android.os.Parcelable;

/**
 * A parcelable ad entry. AutoValue_AdInfo writes the unit id, the type, then the platform.
 */
public abstract class AdInfo implements Parcelable {
  public abstract String getAdUnitId();
  public abstract String getAdType();
  public abstract String platform();
}
