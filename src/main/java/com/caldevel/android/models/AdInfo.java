package star.coin.app.models;

import android.os.Parcelable;

/**
 * A parcelable ad entry. AutoValue_AdInfo writes the unit id, then the type.
 */
public abstract class AdInfo implements Parcelable {
  public abstract String getAdUnitId();
  public abstract String getAdType();
}
