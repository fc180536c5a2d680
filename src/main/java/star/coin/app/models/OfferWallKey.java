/*
 * Parcelable key made of a provider, a placement id and an optional user id.
 */
package star.coin.app.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

public abstract class OfferWallKey implements Parcelable {
    public abstract String getProvider();
    public abstract String getPlacementId();
    @Nullable
    public abstract String getUserId();
}
