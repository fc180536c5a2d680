/*
 * Static UI helpers for toasts, dialogs, screen metrics, navigation-bar handling, view and context
 * lookups, and opening URLs. The toast and dialog wrappers catch the exception, report it through
 * CrashUtils and carry on. Screen metrics come from Resources.getSystem(), so they describe the
 * whole display rather than one window. The URL openers try Chrome first, fall back to any
 * ACTION_VIEW handler, and show a toast when nothing can open the link.
 * showDialogHidingNavigationBar and hideNavigationBar work together to show a dialog without
 * bringing the system bars back.
 */
package com.caldevel.android.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.TintContextWrapper;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.caldevel.android.base.R;
import com.caldevel.android.common.utils.CrashUtils;
import com.caldevel.android.ui.utils.keyboard.DisplayMetricsHolder;

@SuppressWarnings({"deprecation", "SameParameterValue"})
public class UIUtils {

    // Resource entry name of the decor-view child that isNavigationBarExist looks for.
    private static final String NAVIGATION_BAR_BACKGROUND = "navigationBarBackground";

    // Any RuntimeException from showing the toast is logged and swallowed, so a failed toast never
    // crashes the caller.
    public static void showShortToast(Context context, String message) {
        try {
            ToastUtils.showShortToast(context, message);
        } catch (RuntimeException e) {
            CrashUtils.logException(e);
        }
    }

    public static void showShortToast(Context context, @StringRes int message) {
        try {
            ToastUtils.showShortToast(context, message);
        } catch (RuntimeException e) {
            CrashUtils.logException(e);
        }
    }

    public static void showImportantToast(Context context, @StringRes int message) {
        try {
            ToastUtils.showImportantToast(context, message);
        } catch (RuntimeException e) {
            CrashUtils.logException(e);
        }
    }

    public static View createView(ViewGroup parent, @LayoutRes int layoutResource) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false);
    }

    // Returns false when show() throws IllegalStateException, for example after the host's state
    // has been saved, so the caller can react.
    public static boolean showDialogFragment(DialogFragment dialogFragment, FragmentManager fragmentManager, String tag) {
        try {
            dialogFragment.show(fragmentManager, tag);
            return true;
        } catch (IllegalStateException e) {
            CrashUtils.logException(e);
            return false;
        }
    }

    public static Context getViewContext(View view) {
        // Unwraps one TintContextWrapper layer, so callers get the context it wraps instead of the
        // wrapper.
        if (view.getContext() instanceof TintContextWrapper) {
            return ((TintContextWrapper) view.getContext()).getBaseContext();
        }

        return view.getContext();
    }

    public static void focusAndShowKeyboard(EditText input) {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // Returns early when the fragment is not added, so repeat calls do nothing;
    // dismissAllowingStateLoss also avoids the exception a plain dismiss raises after state is
    // saved.
    public static void safelyDismissDialogFragment(DialogFragment dialogFragment) {
        if (!dialogFragment.isAdded())
            return;
        dialogFragment.dismissAllowingStateLoss();
    }

    public static int getScreenWidthInPixels() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // Example: 1080 px at density 2.625 gives about 411.4 dp.
    public static float getScreenWidthInDp() {
        return getScreenWidthInPixels() / getDensity();
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenHeightInPixels() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private static int getDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    public static void setElevation(View view, boolean visible) {
        view.setElevation(visible ? view.getResources().getDimension(R.dimen.toolbar_elevation) : 0);
    }

    // Without a window there are no flags to adjust, so the dialog is just shown.
    public static void showDialogHidingNavigationBar(Dialog dialog) {
        if (dialog.getWindow() == null) {
            dialog.show();
            return;
        }

        // The flag is set before show() and cleared only after hideNavigationBar, so the window
        // takes focus only once the hide flags are in place.
        setFlagNotFocusable(dialog.getWindow());
        dialog.show();

        hideNavigationBar(dialog.getWindow());
        clearFlagNotFocusable(dialog.getWindow());
    }

    public static boolean isSmallScreenDevice() {
        // 800 × 1400 is 1,120,000 pixels. A 720×1280 screen (921,600) at up to 320 dpi
        // (DENSITY_XHIGH) counts as small, while 1080×1920 (2,073,600) never does.
        return getScreenWidthInPixels() * getScreenHeightInPixels() <= 800 * 1400
                && getDensityDpi() <= DisplayMetrics.DENSITY_XHIGH;
    }

    // Returns null for a null view or root; otherwise it prefers the android.R.id.content
    // container and falls back to the root itself.
    public static View getRootView(View view) {
        if (view == null) return null;
        
        View rootView = view.getRootView();
        
        if (rootView == null) return null;

        View content = rootView.findViewById(android.R.id.content);
        if (content != null) {
            return content;
        }

        return rootView;
    }

    public static void hideNavigationBar(@NonNull Window window) {
        window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Each later system UI visibility change re-applies the full sticky immersive flags, so
        // bars the system brings back are hidden again.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
    }

    private static void setFlagNotFocusable(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private static void clearFlagNotFocusable(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    // Scales by the window display metrics from DisplayMetricsHolder; at density 2.0, 16 dip gives
    // 32 px.
    public static float toPixelFromDip(float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, DisplayMetricsHolder.getWindowDisplayMetrics());
    }

    // Detects the bar by scanning the decor view's direct children for one whose id has the entry
    // name navigationBarBackground; children with NO_ID are skipped before the name lookup, which
    // needs a real id.
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();

        if (rootView != null) for (int i = 0; i < rootView.getChildCount(); i++) {
            if (rootView.getChildAt(i).getId() != View.NO_ID && NAVIGATION_BAR_BACKGROUND.equals(
                    activity.getResources().getResourceEntryName(rootView.getChildAt(i).getId()))
            ) return true;
        }

        return false;
    }

    // Reads the platform dimension navigation_bar_height by name. It returns 0 only when the
    // activity has no resources, and it reports the size whether or not a bar is actually shown.
    public static int getNavigationBarHeight(@NonNull Activity activity) {
        if (activity.getResources() == null) {
            return 0;
        }
        Resources resources = activity.getResources();

        @SuppressLint({"InternalInsetResource", "DiscouragedApi"})
        int id = resources.getIdentifier(
                "navigation_bar_height",
                "dimen", "android");

        return resources.getDimensionPixelSize(id);
    }

    // First tries a Custom Tab pinned to Chrome with the given toolbar color. If that fails, a
    // plain ACTION_VIEW intent lets any browser handle the link; if there is none, a toast tells
    // the user.
    public static void openUrl(Context context, String url, @ColorRes int toolbarColorRes) {
        try {
            if (!openUrlViaChromeCustomTab(context, url, toolbarColorRes)) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (ActivityNotFoundException e) {
            showShortToast(context, R.string.web_browser_not_found);
            CrashUtils.logException(e);
        }
    }

    // Same fallback chain as openUrl, but it starts Chrome with a plain intent rather than a
    // Custom Tab.
    public static void openUrlWithIntent(Context context, String url) {
        try {
            if (!openUrlViaChrome(context, url)) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (ActivityNotFoundException e) {
            showShortToast(context, R.string.web_browser_not_found);
            CrashUtils.logException(e);
        }
    }

    private static boolean openUrlViaChrome(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.chrome");
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | NullPointerException e) {
            CrashUtils.logException(e);
            return false;
        }
    }

    private static boolean openUrlViaChromeCustomTab(Context context, String url, @ColorRes int toolbarColorRes) {
        try {
            CustomTabsIntent intent = new CustomTabsIntent.Builder()
                    .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(ContextCompat.getColor(context, toolbarColorRes))
                            .build())
                    .build();

            // Pins the underlying intent to Chrome, so on devices without it the launch throws and
            // the caller falls back.
            intent.intent.setPackage("com.android.chrome");

            intent.launchUrl(context, Uri.parse(url));
            return true;
        } catch (ActivityNotFoundException | NullPointerException e) {
            CrashUtils.logException(e);
            return false;
        }
    }
}
