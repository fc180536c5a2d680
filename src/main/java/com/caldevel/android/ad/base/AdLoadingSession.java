/*
 * Tracks loading for one ad group: the constructor seeds one LOADING entry per ad, so statuses
 * stays index-aligned with getAds(). The separate overall status is never changed by setStatus.
 */
package com.caldevel.android.ad.base;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.caldevel.android.models.AdGroup;
import com.caldevel.android.models.AdInfo;

/**
 * An ad loading session keeps the loading status of each ad in the same ad group
 */
public final class AdLoadingSession {
  public final AdGroup adGroup;
  public final ArrayList<AdLoadingStatus> statuses;
  public AdLoadingStatus status;

  public enum AdLoadingStatus {
    LOADING, LOAD_SUCCESS, LOAD_FAILURE
  }

  public AdLoadingSession(@NonNull AdGroup adGroup) {
    this.adGroup = adGroup;
    statuses = new ArrayList<>(adGroup.getAds().size());
    for (int i = 0; i < adGroup.getAds().size(); i++) {
      statuses.add(AdLoadingStatus.LOADING);
    }
    status = AdLoadingStatus.LOADING;
  }

  @NonNull
  public final List<AdInfo> getAds() {
    return adGroup.getAds();
  }

  @NonNull
  public final AdLoadingStatus getStatus(int index) {
    return statuses.get(index);
  }

  public final void setStatus(int index, @NonNull AdLoadingStatus status) {

    // Out-of-range indices are ignored here, whereas getStatus with the same index throws
    // IndexOutOfBoundsException from the list.
    if (index < 0 || index >= statuses.size()) {
      return;
    }

    statuses.set(index, status);
  }

}
