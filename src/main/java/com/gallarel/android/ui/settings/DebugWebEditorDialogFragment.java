package com.gallarel.android.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.i_2;
import androidx.fragment.app.k_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarel.android.ui.web.WheelWebViewActivity;

import dialogs.DialogKeyListener;

import app.AppComponentProvider;

import prefs.PreferenceStore;

import res.IdRes;
import res.LayoutRes;

import util.DialogUtils;

/**
 * Debug dialog that takes a free-form URL, saves it under "debugging_web_url" and opens it in
 * WheelWebViewActivity.
 */
public class DebugWebEditorDialogFragment extends k_2 {
    @BindView(IdRes.dialog_fragment_debug_web_editor_edit_text)
    public EditText input;
    public PreferenceStore preferences;

    @NonNull
    @Override
    public final Dialog E0(Bundle savedInstanceState) {
        // Injection and inflation below need p(), so without it the superclass dialog is returned
        // instead.
        if (p() == null) {
            return super.E0(savedInstanceState);
        }

        ((AppComponentProvider) p().getApplicationContext())
                .getAppComponent()
                .inject(this);

        View view = View.inflate(p(),
                LayoutRes.dialog_fragment_debug_web_editor, null);
        ButterKnife.bind(this, view);
        // The field stays empty when no URL has been saved yet.
        if (preferences.getString("debugging_web_url") != null) {
            input.setText(preferences.getString("debugging_web_url"));
        }
        i_2.a_2 builder = new i_2.a_2(p());
        builder.b(view);
        return builder.c();
    }

    @Override
    public final void X() {
        // The key listener is attached only when a dialog already exists here.
        E = true;

        Dialog dialog = i0_3;
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogKeyListener(this, 1));
        }
    }

    @OnClick
    public void onJumpClick() {
        Context context = s();
        if (context == null) {
            return;
        }

        String inputText = input.getText().toString();
        // Only emptiness is checked; any non-empty text is saved and opened as is.
        if (TextUtils.isEmpty(inputText)) {
            DialogUtils.showMessage(s(), "Input is invalid");
            return;
        }
        // Saved before launching, so the next opening of this dialog shows the same URL.
        preferences.putString("debugging_web_url", inputText);
        WheelWebViewActivity.start(context, inputText);
        DialogUtils.dismiss(this);
    }
}
