/*
 * Thin wrappers that show an Android Toast at once, from either literal text or a string resource,
 * with the short or long display time.
 */
package com.caldevel.android.ui.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toasts for UIUtils, which catches what these throw.
 */
class ToastUtils {

    static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The int is a string resource id, not a number to print, and an id that does not exist makes
     * Toast.makeText throw.
     */
    static void showShortToast(Context context, @StringRes int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stays on screen longer than the short toast.
     */
    static void showImportantToast(Context context, @StringRes int message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
