/*
 * Holds one backend job's work and its two result callbacks; both callbacks do nothing unless a
 * subclass overrides them.
 */
package com.caldevel.android.api;

import android.content.Context;

/**
 * A unit of backend work for BuzzBreakTaskExecutor: run() is called off the main thread, then
 * onSucceeded or onFailed on the main thread.
 */
public abstract class BuzzBreakTask<T> {

  private final Context context;

  /**
   * Stays null until BuzzBreakTaskExecutor.execute attaches its client, which is why the field is
   * not final.
   */
  private BuzzBreak buzzBreak;

  public BuzzBreakTask(Context context) {
    this.context = context;
  }

  protected abstract T run() throws BuzzBreakException;

  protected void onSucceeded(T result) {
    // do nothing
  }

  protected void onFailed(BuzzBreakException e) {
    // do nothing
  }

  protected Context getContext() {
    return context;
  }

  /**
   * The client of the executor that runs this task; set before run().
   */
  protected BuzzBreak getBuzzBreak() {
    return buzzBreak;
  }

  /**
   * Package-private, so only code in this package can attach the client.
   */
  void setBuzzBreak(BuzzBreak buzzBreak) {
    this.buzzBreak = buzzBreak;
  }
}
