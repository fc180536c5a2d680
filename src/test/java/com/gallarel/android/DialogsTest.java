/*
 * Tests the app's dialogs one at a time on a plain AppCompatActivity. show registers a
 * fragment-result listener for a request key and shows the dialog under the tag "dialog". The last
 * result bundle lands in result, whose "is_positive" carries the answer. pressBack sends a back
 * key to the dialog window. Editor dialogs are checked against the ApiManager and base preferences
 * reached through the application's AppComponent, and the share sheet subclass records the picked
 * channel.
 */
package com.gallarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.caldevel.android.data.ApiManager;
import com.caldevel.android.ui.share.ActionBean;
import com.gallarel.android.signin.google.LoginDialogFragment;
import com.gallarel.android.ui.base.ConfirmDialogFragment;
import com.gallarel.android.ui.settings.DebugWebEditorDialogFragment;
import com.gallarel.android.ui.settings.ServerEditorDialogFragment;
import com.gallarel.android.ui.settings.WebEditorDialogFragment;
import com.gallarel.android.ui.share.BottomShareDialogFragment;
import com.gallarel.android.ui.view.ActionView;
import com.gallarel.android.ui.web.WheelWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import star.coin.app.R;
import star.coin.app.dagger.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * result holds only the latest bundle. Tests set it to null between cases so a stale answer
     * cannot pass an assertion.
     */
    private AppCompatActivity activity;
    private Bundle result;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static Bundle args(String key, String value) {
        Bundle args = new Bundle();
        args.putString(key, value);
        return args;
    }

    /**
     * The test application is expected to implement AppComponent; otherwise this cast throws.
     */
    private static AppComponent app() {
        return (AppComponent) RuntimeEnvironment.getApplication();
    }

    private <T extends DialogFragment> T show(T dialog, String requestKey) {
        // The activity is the lifecycle owner, so results are delivered while it is started. A new
        // listener for the same key replaces the previous one.
        activity.getSupportFragmentManager().setFragmentResultListener(requestKey, activity, (key, bundle) -> result = bundle);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void pressBack(DialogFragment dialog) {
        // Both key-down and key-up are sent, as a real press would, so the dialog sees a complete
        // back press.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmDialogAnswersYesOnConfirmAndNoOnBack() {
        ConfirmDialogFragment dialog = show(ConfirmDialogFragment.newInstance("Sure?", "Yes", "confirm"), "confirm");
        assertEquals("Sure?", dialog.message.getText().toString());
        // The confirm dialog is not cancelable, yet back must still answer.
        assertFalse(dialog.isCancelable());
        dialog.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.getBoolean("is_positive"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));

        result = null;
        // On this non-cancelable dialog, back answers false and still dismisses it.
        pressBack(show(ConfirmDialogFragment.newInstance("Sure?", "Yes", "confirm"), "confirm"));
        assertFalse(result.getBoolean("is_positive"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void loginDialogShowsTheBrandAndReportsTheChoice() {
        LoginDialogFragment dialog = new LoginDialogFragment();
        // LoginDialogFragment gets no arguments, and its result is expected under the empty
        // request key.
        show(dialog, "");
        // The title is built from the app_name string resource.
        assertEquals("Log in to " + activity.getString(R.string.app_name), dialog.title.getText().toString());
        assertEquals("By continuing you agree to our Terms of Service and Privacy Policy.", dialog.term.getText().toString());
        dialog.getDialog().findViewById(R.id.dialog_fragment_login_google_sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.getBoolean("is_positive"));

        // Back on the login dialog reports false and dismisses it.
        pressBack(show(new LoginDialogFragment(), ""));
        assertFalse(result.getBoolean("is_positive"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void serverEditorSavesOnlyAValidAddressInTheLibraryStore() {
        // The dialog stores its value in the library's ApiManager, which is why the check reads
        // from the common component.
        ApiManager apiManager = app().commonComponent().apiManager();
        ServerEditorDialogFragment dialog = new ServerEditorDialogFragment();
        dialog.setArguments(args("request_key", "server"));
        show(dialog, "server");
        // The editor opens pre-filled with the currently stored custom server.
        assertEquals(apiManager.getCustomServerApi(), dialog.input.getText().toString());

        dialog.input.setText("not a host");
        dialog.getDialog().findViewById(R.id.dialog_fragment_server_editor_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Input is invalid", ShadowToast.getTextOfLatestToast());
        // An invalid host shows a toast and sends no result at all.
        assertNull(result);
        dialog.input.setText("127.0.0.1:9000");
        dialog.getDialog().findViewById(R.id.dialog_fragment_server_editor_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Here the value is stored exactly as typed, with no scheme added.
        assertEquals("127.0.0.1:9000", apiManager.getCustomServerApi());
        assertTrue(result.getBoolean("is_positive"));
    }

    @Test
    public void webEditorSavesOnApplyAndBackAnswersWithoutSaving() {
        ApiManager apiManager = app().commonComponent().apiManager();
        WebEditorDialogFragment dialog = show(new WebEditorDialogFragment(), "");
        dialog.input.setText("https://web.example/app");
        dialog.getDialog().findViewById(R.id.dialog_fragment_web_editor_apply).performClick();
        // Apply saves synchronously, so no looper idle is needed before checking.
        assertEquals("https://web.example/app", apiManager.getCustomWebApi());

        result = null;
        dialog = show(new WebEditorDialogFragment(), "");
        dialog.input.setText("https://other.example");
        pressBack(dialog);
        // Back still sends a positive result, but the text typed since the last apply is not
        // saved.
        assertTrue(result.getBoolean("is_positive"));
        assertEquals("https://web.example/app", apiManager.getCustomWebApi());
    }

    @Test
    public void debugWebEditorRefusesEmptyInputThenSavesAndOpensTheUrl() {
        DebugWebEditorDialogFragment dialog = show(new DebugWebEditorDialogFragment(), "");
        dialog.input.setText("");
        dialog.getDialog().findViewById(R.id.dialog_fragment_debug_web_editor_jump).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Input is invalid", ShadowToast.getTextOfLatestToast());
        // Refused input starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.input.setText("https://debug.example/page");
        dialog.getDialog().findViewById(R.id.dialog_fragment_debug_web_editor_jump).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The URL is saved in the base preferences and opened in WheelWebViewActivity with a "url"
        // extra.
        assertEquals("https://debug.example/page", app().baseComponent().basePreferencesManager().getDebuggingWebUrl());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WheelWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://debug.example/page", page.getStringExtra("url"));
    }

    /**
     * Keeps only the most recently picked channel.
     */
    public static class PickingShareDialog extends BottomShareDialogFragment {
        ActionBean.Channel picked;

        @Override
        public void onChannelSelected(ActionBean.Channel channel) {
            picked = channel;
        }
    }

    @Test
    public void shareSheetShowsInstalledAppsInTheCountrysOrderAndReportsTheTap() {
        // The country is stored before the sheet is built, because it fixes the order; only two
        // packages are installed.
        app().commonComponent().commonPreferencesManager().setCountryCode("TH");
        for (String packageName : new String[] {"com.whatsapp", "jp.naver.line.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        PickingShareDialog dialog = new PickingShareDialog();
        dialog.setArguments(args("dialog_title", "Share to"));
        show(dialog, "share");
        assertEquals("Share to", dialog.title.getText().toString());
        String[] labels = {"LINE", "WhatsApp", "More"};
        // Exactly the two installed apps plus More, in the order the TH country code gives.
        assertEquals(labels.length, dialog.actionLayout.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((ActionView) dialog.actionLayout.getChildAt(i)).titleTv.getText().toString());
        }
        ((ActionView) dialog.actionLayout.getChildAt(1)).icon.performClick();
        // Tapping the second item's icon reports WHATSAPP to onChannelSelected.
        assertEquals(ActionBean.Channel.WHATSAPP, dialog.picked);
    }
}
