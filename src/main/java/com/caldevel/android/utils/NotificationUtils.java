/*
 * Registers the app's single notification channel and its group with the system, taking both ids
 * from CommonContext.
 */
package com.caldevel.android.utils;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import com.caldevel.android.CommonContext;

public final class NotificationUtils {

  private NotificationUtils() {
  }

  /**
   * From API 26 on, creates the app's notification channel in its group (both named by their
   * ids); earlier versions have no channels.
   */
  public static void createNotificationChannel(Context context) {
    // Notification channels and groups exist only from API 26, so older devices return before
    // touching NotificationManager.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
    final NotificationManager manager = context.getSystemService(NotificationManager.class);
    final String groupId = CommonContext.getInstance().notificationGroupId();
    // The group is created first so the channel can be placed in it. Creating a group or channel
    // that already exists updates it and does not duplicate it, so running this at every start is
    // harmless.
    manager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupId));
    final String channelId = CommonContext.getInstance().notificationChannelId();
    // IMPORTANCE_HIGH lets this channel's notifications make sound and appear on screen. Once the
    // channel exists, the user's settings for it override the importance asked for by later calls.
    final NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
    channel.setGroup(groupId);
    manager.createNotificationChannel(channel);
  }
}
