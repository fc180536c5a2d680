package com.gallarel.android.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.i_2;
import androidx.fragment.app.k_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import config.SettingsStore;

import app.AppComponentProvider;

import fragments.FragmentKeyListener;

import res.IdRes;
import res.LayoutRes;

import util.DialogUtils;

/**
 * Dialog editing the API server address saved under "custom_server_api". A valid entry is saved
 * and reported back as a result bundle.
 */
public class ServerEditorDialogFragment extends k_2 {
    @BindView(IdRes.dialog_fragment_server_editor_edit_text)
    public EditText input;
    public SettingsStore preferences;

    @NonNull
    @Override
    public final Dialog E0(Bundle savedInstanceState) {
        if (p() == null) {
            return super.E0(savedInstanceState);
        }

        ((AppComponentProvider) p().getApplicationContext())
                .getAppComponent()
                .inject(this);

        View view = View.inflate(p(), LayoutRes.dialog_fragment_server_editor, null);
        ButterKnife.bind(this, view);
        // Pre-filled with the saved address, or the built-in default when none is saved.
        input.setText(preferences.getString("custom_server_api", "203.0.113.10:8087"));
        i_2.a_2 builder = new i_2.a_2(p());
        builder.b(view);
        return builder.c();
    }

    @Override
    public final void X() {
        E = true;

        Dialog dialog = i0_3;
        if (dialog != null) {
            // The key listener is attached only when a dialog already exists here.
            dialog.setOnKeyListener(new FragmentKeyListener(this, 0));
        }
    }

    @OnClick
    public void onApplyClick() {
        Context context = s();
        if (context == null) {
            return;
        }

        String inputText = input.getText().toString();
        // matches() needs the whole text to be URL-shaped, so empty input is rejected and nothing
        // is saved.
        if (!Patterns.WEB_URL.matcher(inputText).matches()) {
            DialogUtils.showMessage(s(), "Input is invalid");
            return;
        }
        preferences.putString("custom_server_api", inputText);

        Bundle result = new Bundle();
        result.putBoolean("is_positive", true);
        // The result carries is_positive=true under the caller's "request_key" argument. Without
        // that argument, the empty key is used.
        Bundle arguments = f;
        String requestKey = arguments != null ? arguments.getString("request_key") : null;
        w().e0(requestKey != null ? requestKey : "", result);
        DialogUtils.dismiss(this);
    }
}
