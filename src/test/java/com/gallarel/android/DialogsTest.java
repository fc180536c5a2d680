package com.gallarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.caldevel.android.ui.BaseContext;
import com.caldevel.android.ui.model.BaseConfig;
import com.gallarel.android.signin.google.LoginDialogFragment;
import com.gallarel.android.ui.base.ConfirmDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import star.coin.app.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private AppCompatActivity activity;
    private Bundle result;

    @Before
    public void setUp() {
        BaseContext.getInstance().init(BaseConfig.builder().setConfirmButtonBackgroundTint(R.color.color_accent)
                .setLoginLogo(R.drawable.ic_logo).setTermsOfServiceUrl("https://web.example/tos")
                .setPrivacyPolicyUrl("https://web.example/privacy").setWebBridgeProtocol("star")
                .setToolbarLogo(R.drawable.ic_logo).setAppName("Star Coin").setRedirectScheme("star")
                .setLoginAdjustToken(null).build());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private <T extends DialogFragment> T show(T dialog, String requestKey) {
        activity.getSupportFragmentManager().setFragmentResultListener(requestKey, activity, (k, b) -> result = b);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void pressBack(DialogFragment dialog) {
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmDialogAnswersYesOnConfirmAndNoOnBack() {
        ConfirmDialogFragment dialog = show(ConfirmDialogFragment.newInstance("Sure?", "Yes", "confirm"), "confirm");
        assertEquals("Sure?", dialog.message.getText().toString());
        assertFalse(dialog.isCancelable());
        dialog.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.getBoolean("is_positive"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));

        result = null;
        pressBack(show(ConfirmDialogFragment.newInstance("Sure?", "Yes", "confirm"), "confirm"));
        assertFalse(result.getBoolean("is_positive"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void loginDialogShowsTheBrandAndReportsTheChoice() {
        LoginDialogFragment dialog = new LoginDialogFragment();
        show(dialog, "");
        assertEquals("Log in to Star Coin", dialog.title.getText().toString());
        assertEquals("By continuing you agree to our Terms of Service and Privacy Policy.", dialog.term.getText().toString());
        dialog.getDialog().findViewById(R.id.dialog_fragment_login_google_sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.getBoolean("is_positive"));

        pressBack(show(new LoginDialogFragment(), ""));
        assertFalse(result.getBoolean("is_positive"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
