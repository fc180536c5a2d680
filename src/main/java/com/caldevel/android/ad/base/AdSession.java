/*
 * Holds an ad group with its placement id, a key and a load status that starts at IDLE. The ads,
 * slot and limit getters read through the mutable adGroup field, so assigning a new group changes
 * what they return.
 */
package com.caldevel.android.ad.base;

import androidx.annotation.NonNull;

import java.util.List;

import com.caldevel.android.models.AdGroup;
import com.caldevel.android.models.AdInfo;

public final class AdSession {
  public AdGroup adGroup;
  public AdStatus loadStatus;
  public String key;
  public final String placementId;

  public enum AdStatus {
    IDLE,
    LOADING,
    PLAYING,
    LOAD_FAILED
  }

  public AdSession(@NonNull String placementId, @NonNull AdGroup adGroup, @NonNull String key) {
    this.placementId = placementId;
    this.adGroup = adGroup;
    this.key = key;
    loadStatus = AdStatus.IDLE;
  }

  @NonNull
  public final List<AdInfo> getAds() {
    return adGroup.getAds();
  }

  @NonNull
  public final String getSlotId() {
    return adGroup.getSlotId();
  }

  @NonNull
  public final String getSlotName() {
    return adGroup.getSlotName();
  }

  public final int getLimit() {
    return adGroup.getLimit();
  }
}
