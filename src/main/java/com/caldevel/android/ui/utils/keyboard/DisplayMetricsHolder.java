/*
 * Holds one static DisplayMetrics reference, taken from a Context's resources, for code that has
 * no Context of its own.
 */
package com.caldevel.android.ui.utils.keyboard;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Caches the window's DisplayMetrics; the application fills it at start.
 */
public class DisplayMetricsHolder {

    private static DisplayMetrics windowDisplayMetrics;

    public static void initDisplayMetrics(Context context) {
        windowDisplayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * This returns null until initDisplayMetrics has run.
     */
    public static DisplayMetrics getWindowDisplayMetrics() {
        return windowDisplayMetrics;
    }
}
