/*
 * Static setters that each assign one dependency straight into one WheelWebViewFragment field. The
 * class holds no state and cannot be constructed. The caller obtains each dependency itself and
 * calls the setters it needs. Order does not matter, because every setter writes a separate field.
 * The direct assignments compile only while those fields are not private, so a field made private
 * breaks this class.
 */
package com.caldevel.android.ui.web;

import com.caldevel.android.ad.banner.BannerAdManager;
import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.ad.interstitial.InterstitialAdManager;
import com.caldevel.android.ad.rewarded_video.RewardedVideoAdManager;
import com.caldevel.android.api.BuzzBreak;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.common.event.EventManager;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.ui.data.BasePreferencesManager;

/**
 * The field setters DaggerBaseComponent injects a WheelWebViewFragment with.
 */
public final class WheelWebViewFragment_MembersInjector {

  /**
   * The constructor is private, so the class is used only through its static methods.
   */
  private WheelWebViewFragment_MembersInjector() {
  }

  /**
   * No argument is checked: a null is stored as null, and the fragment meets it the next time it
   * uses apiManager.
   */
  public static void injectApiManager(WheelWebViewFragment instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectAuthManager(WheelWebViewFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectBuzzBreak(WheelWebViewFragment instance, BuzzBreak buzzBreak) {
    instance.buzzBreak = buzzBreak;
  }

  public static void injectBuzzBreakTaskExecutor(WheelWebViewFragment instance, BuzzBreakTaskExecutor buzzBreakTaskExecutor) {
    instance.buzzBreakTaskExecutor = buzzBreakTaskExecutor;
  }

  /**
   * AdPreferencesManager, CommonPreferencesManager and BasePreferencesManager are three distinct
   * types held in three separate fields, so each needs its own call.
   */
  public static void injectAdPreferencesManager(WheelWebViewFragment instance, AdPreferencesManager adPreferencesManager) {
    instance.adPreferencesManager = adPreferencesManager;
  }

  public static void injectCommonPreferencesManager(WheelWebViewFragment instance, CommonPreferencesManager commonPreferencesManager) {
    instance.commonPreferencesManager = commonPreferencesManager;
  }

  public static void injectBasePreferencesManager(WheelWebViewFragment instance, BasePreferencesManager basePreferencesManager) {
    instance.basePreferencesManager = basePreferencesManager;
  }

  public static void injectEventManager(WheelWebViewFragment instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }

  /**
   * The ad and offer-wall setters follow the same pattern, and a fragment whose setter is never
   * called keeps whatever that field held before.
   */
  public static void injectBannerAdManager(WheelWebViewFragment instance, BannerAdManager bannerAdManager) {
    instance.bannerAdManager = bannerAdManager;
  }

  public static void injectInterstitialAdManager(WheelWebViewFragment instance, InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }

  public static void injectOfferWallManager(WheelWebViewFragment instance, OfferWallManager offerWallManager) {
    instance.offerWallManager = offerWallManager;
  }

  public static void injectRewardedVideoAdManager(WheelWebViewFragment instance, RewardedVideoAdManager rewardedVideoAdManager) {
    instance.rewardedVideoAdManager = rewardedVideoAdManager;
  }
}
