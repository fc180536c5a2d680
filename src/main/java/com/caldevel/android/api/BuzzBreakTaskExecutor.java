/*
 * Pairs one BuzzBreak client with a cached thread pool and a main-looper Handler. execute attaches
 * the client, run() happens on a pool thread, and the matching callback is posted back.
 */
package com.caldevel.android.api;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs BuzzBreakTasks on a background pool and delivers their results on the main thread.
 */
public class BuzzBreakTaskExecutor {

  private final BuzzBreak buzzBreak;

  private final ExecutorService executor = Executors.newCachedThreadPool();

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public BuzzBreakTaskExecutor(BuzzBreak buzzBreak) {
    this.buzzBreak = buzzBreak;
  }

  public void execute(BuzzBreakTask<?> task) {
    // Set before submission so the client is in place when run() starts on the pool thread.
    task.setBuzzBreak(buzzBreak);
    executor.execute(() -> runAndDeliver(task));
  }

  private <T> void runAndDeliver(BuzzBreakTask<T> task) {
    try {
      final T result = task.run();
      mainHandler.post(() -> task.onSucceeded(result));
    } catch (BuzzBreakException e) {
      mainHandler.post(() -> task.onFailed(e));
    }
  }
}
