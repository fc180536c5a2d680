/*
 * Dialog that lets a user enter a debugging web URL, save it to preferences and open it in
 * WheelWebViewActivity. onCreateDialog injects the preferences, inflates the layout, binds input
 * and prefills it with the stored URL, and onResume attaches a key listener. The jump button is
 * wired through the generated binding and JumpClickListener to onJumpClick, which checks the text,
 * stores it, launches the activity and dismisses the dialog.
 */
package com.gallarel.android.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarel.android.ui.web.WheelWebViewActivity;

import dialogs.DialogKeyListener;

import app.AppComponentProvider;

import com.caldevel.android.ui.data.BasePreferencesManager;

import res.IdRes;
import res.LayoutRes;

import com.caldevel.android.ui.utils.UIUtils;

public class DebugWebEditorDialogFragment extends DialogFragment {
    @BindView(IdRes.dialog_fragment_debug_web_editor_edit_text)
    public EditText input;
    /**
     * Set by the app component's inject call in onCreateDialog and null before it, so onJumpClick
     * depends on the dialog having been created first.
     */
    public BasePreferencesManager preferences;

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection and inflation below need the activity, so without it the superclass dialog is returned
        // instead.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        ((AppComponentProvider) getActivity().getApplicationContext())
                .getAppComponent()
                .inject(this);

        View view = View.inflate(getActivity(),
                LayoutRes.dialog_fragment_debug_web_editor, null);
        // Binding must come before the prefill below because it assigns input and wires the jump
        // button.
        ButterKnife.bind(this, view);
        // Prefill happens only when a URL is stored; otherwise the field is left untouched.
        if (preferences.getDebuggingWebUrl() != null) {
            input.setText(preferences.getDebuggingWebUrl());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog returns null when the fragment shows no dialog, hence the check; the
            // listener is set again on every resume.
            dialog.setOnKeyListener(new DialogKeyListener(this, 1));
        }
    }

    @OnClick(IdRes.dialog_fragment_debug_web_editor_jump)
    public void onJumpClick() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        String inputText = input.getText().toString();
        // Only emptiness is checked here, unlike the server and web editors, which require a full
        // URL match, so any non-empty text is stored and launched.
        if (TextUtils.isEmpty(inputText)) {
            UIUtils.showShortToast(getContext(), "Input is invalid");
            return;
        }
        // The URL is saved before the launch, so the next dialog prefills with it.
        preferences.setDebuggingWebUrl(inputText);
        WheelWebViewActivity.start(context, inputText);
        UIUtils.safelyDismissDialogFragment(this);
    }
}
