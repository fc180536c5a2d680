/*
 * Device and app facts for the rest of the app: a stored random install id, VPN detection on the
 * active network, the wlan0 hardware address, the app's version code, and a jump to the system
 * app-details screen. Failures in the MAC lookup and the settings jump are logged through
 * CrashUtils, and the MAC lookup then falls back to a fixed address. An unknown package gives
 * version code 0.
 */
package com.caldevel.android.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.Settings;
import com.caldevel.android.common.utils.CrashUtils;
import com.caldevel.android.models.VpnResult;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

public final class Utils {

  private static final String PREFERENCES_DEVICE = "device_id_preferences";
  private static final String KEY_DEVICE_ID = "device_id";

  private Utils() {
  }

  /**
   * A random id made on first use and kept for the life of the install.
   */
  public static synchronized String loadOrGenerateDeviceId(Context context) {
    final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_DEVICE, Context.MODE_PRIVATE);
    String deviceId = preferences.getString(KEY_DEVICE_ID, null);
    if (deviceId == null) {
      deviceId = UUID.randomUUID().toString();
      preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }
    return deviceId;
  }

  /**
   * A VPN is in use when the active network has the VPN transport; the message names its
   * interface.
   */
  public static VpnResult isUsingVpn(Context context) {
    final ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
    // getActiveNetwork returns null when there is no default network, and any null along this
    // chain counts as no VPN.
    final Network network = manager == null ? null : manager.getActiveNetwork();
    final NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
    if (capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
      return VpnResult.create(false, null);
    }
    // The interface name is best effort: if the link properties are missing, the result is still
    // true, with a null name.
    final LinkProperties properties = manager.getLinkProperties(network);
    return VpnResult.create(true, properties == null ? null : properties.getInterfaceName());
  }

  /**
   * The MAC address of wlan0, or "02:00:00:00:00:00" when the system hides it.
   */
  public static String getMacAddress() {
    try {
      for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        // Only the interface named wlan0 is checked, ignoring case, so a device without one falls
        // through to the fixed default.
        if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) continue;
        final byte[] mac = networkInterface.getHardwareAddress();
        // A null hardware address ends the search at once, because no other interface can match
        // the name.
        if (mac == null) break;
        final StringBuilder builder = new StringBuilder();
        for (byte b : mac) {
          // Each byte becomes two uppercase hex digits followed by a colon. Formatter treats a
          // negative byte as unsigned, so bytes 0x0A and 0xFF give "0A:FF:", never FFFFFFFF.
          builder.append(String.format("%02X:", b));
        }
        // This drops the trailing colon. An empty address array leaves an empty string, which is
        // returned as it is.
        if (builder.length() > 0) builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
      }
    } catch (Exception e) {
      CrashUtils.logException(e);
    }
    return "02:00:00:00:00:00";
  }

  public static int getAppVersionCode(Context context) {
    try {
      final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return info.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // Only a lookup that fails to find the app's own package gives 0.
      return 0;
    }
  }

  public static void goToAppDetailsSettings(Context context) {
    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.getPackageName(), null));
    // NEW_TASK is required because the Context may not be an Activity, and starting an activity
    // from a non-Activity Context without this flag throws.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      CrashUtils.logException(e);
    }
  }
}
