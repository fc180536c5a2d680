/*
 * Keeps one static list of event and listener pairs, guarded by the class lock. Sending posts a
 * runnable to the main looper. When it runs, the runnable copies out the listeners for that name
 * and calls them without holding the lock.
 */
package com.caldevel.android.common.event;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide event bus: named events with optional arguments, delivered to the listeners
 * registered for that name on the main thread.
 */
public final class GlobalEventCenter {

  public interface EventListener {
    void onEvent(@NonNull String event, @Nullable Bundle args);
  }

  private static final List<Registration> registrations = new ArrayList<>();

  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  private GlobalEventCenter() {
  }

  public static synchronized void register(@NonNull String event, @NonNull EventListener listener) {
    // Duplicates are kept: a listener registered twice for an event fires twice per send.
    registrations.add(new Registration(event, listener));
  }

  /**
   * Removes the listener from every event it was registered for.
   */
  public static synchronized void unregister(@NonNull EventListener listener) {
    // Walks backwards so that removing an entry does not shift the next one past the index.
    for (int i = registrations.size() - 1; i >= 0; i--) {
      if (registrations.get(i).listener == listener) registrations.remove(i);
    }
  }

  public static void sendEventOnMainThread(@NonNull String event) {
    sendEventOnMainThread(event, null);
  }

  public static void sendEventOnMainThread(@NonNull String event, @Nullable Bundle args) {
    // Listeners are looked up when the runnable runs, not when it is posted. One unregistered in
    // between is not called, and one registered in between is.
    mainHandler.post(() -> {
      for (EventListener listener : listenersOf(event)) {
        listener.onEvent(event, args);
      }
    });
  }

  private static synchronized List<EventListener> listenersOf(String event) {
    // Returning a copy lets a listener register or unregister during delivery without breaking the
    // loop.
    final List<EventListener> listeners = new ArrayList<>();
    for (Registration registration : registrations) {
      if (registration.event.equals(event)) listeners.add(registration.listener);
    }
    return listeners;
  }

  private static final class Registration {
    final String event;
    final EventListener listener;

    Registration(String event, EventListener listener) {
      this.event = event;
      this.listener = listener;
    }
  }
}
