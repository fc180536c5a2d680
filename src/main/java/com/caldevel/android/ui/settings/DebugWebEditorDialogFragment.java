/*
 * Shows a dialog that cannot be cancelled, in which a web address is typed, prefilled with the
 * stored debugging address. onCreateDialog injects preferencesManager through the application's
 * component, inflates the layout, binds input with ButterKnife and then prefills it. Tapping the
 * jump button rejects empty text, stores the address, opens it in WheelWebViewActivity and
 * dismisses the dialog. Because the dialog is not cancelable, back-key dismissal is wired by hand
 * in onResume.
 */
package com.caldevel.android.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldevel.android.base.R;
import com.caldevel.android.ui.dagger.BaseComponentProvider;
import com.caldevel.android.ui.data.BasePreferencesManager;
import com.caldevel.android.ui.utils.UIUtils;
import com.caldevel.android.ui.web.WheelWebViewActivity;

import javax.inject.Inject;

public class DebugWebEditorDialogFragment extends DialogFragment {

    public static final String TAG = "DebugWebEditorDialogFragment";

    /**
     * Not cancelable, so the back key and outside touches do nothing by default; onResume adds the
     * back-key handling.
     */
    public static DebugWebEditorDialogFragment newInstance() {
        DebugWebEditorDialogFragment fragment = new DebugWebEditorDialogFragment();
        fragment.setCancelable(false);
        return fragment;
    }


    @BindView(R.id.dialog_fragment_debug_web_editor_edit_text)
    EditText input;

    @Inject
    BasePreferencesManager preferencesManager;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without an activity it returns a plain dialog with no injection or binding, so input and
        // preferencesManager stay null.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        // The application context must implement BaseComponentProvider, otherwise this cast throws
        // ClassCastException.
        BaseComponentProvider app = (BaseComponentProvider) getActivity().getApplicationContext();
        // Must come before any use of preferencesManager below.
        app.provideBaseComponent().inject(this);

        View customView = View.inflate(getActivity(),
                R.layout.dialog_fragment_debug_web_editor, null);
        // Binding to the inflated view makes input point at this dialog's edit text.
        ButterKnife.bind(this, customView);

        // A null stored address leaves the field empty.
        if (preferencesManager.getDebuggingWebUrl() != null) {
            input.setText(preferencesManager.getDebuggingWebUrl());
        }

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(customView)
                .create();

        return alertDialog;
    }

    @OnClick(R.id.dialog_fragment_debug_web_editor_jump)
    void onJumpClick() {
        // No context once the fragment is detached; the click is then ignored.
        if (getContext() == null) {
            return;
        }

        String url = input.getText().toString();
        // Rejects null and ""; a string of only spaces is not empty and passes.
        if (TextUtils.isEmpty(url)) {
            UIUtils.showShortToast(getContext(), "Input is invalid");
            return;
        }

        // Stored before launching, so the next opening of the dialog shows this address.
        this.preferencesManager.setDebuggingWebUrl(url);

        WheelWebViewActivity.start(getContext(), url, null, null);
        UIUtils.safelyDismissDialogFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set again on every resume, replacing the previous listener.
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // Only ACTION_UP counts, so one press dismisses once instead of on both key down
                // and key up.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    UIUtils.safelyDismissDialogFragment(this);
                    return true;
                }
                return false;
            });
        }
    }
}
