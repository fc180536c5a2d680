/*
 * Dialog for editing the custom server API address held by ApiManager. onCreateDialog injects the
 * manager, inflates and binds the layout and prefills the current value. The apply button, wired
 * through ApplyClickListener, runs onApplyClick, which accepts only text matching
 * Patterns.WEB_URL, saves it, posts a positive fragment result to the parent fragment manager and
 * dismisses the dialog.
 */
package com.gallarel.android.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldevel.android.data.ApiManager;

import app.AppComponentProvider;

import fragments.FragmentKeyListener;

import res.IdRes;
import res.LayoutRes;

import com.caldevel.android.ui.utils.UIUtils;

public class ServerEditorDialogFragment extends DialogFragment {
    @BindView(IdRes.dialog_fragment_server_editor_edit_text)
    public EditText input;
    public ApiManager preferences;

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no activity there is nothing to inject from or inflate into, so the superclass
        // dialog is returned instead.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        ((AppComponentProvider) getActivity().getApplicationContext())
                .getAppComponent()
                .inject(this);

        View view = View.inflate(getActivity(), LayoutRes.dialog_fragment_server_editor, null);
        ButterKnife.bind(this, view);
        // Injection above must run first because preferences is null until then; the value is
        // prefilled without a null check, unlike the debug editor.
        input.setText(preferences.getCustomServerApi());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new FragmentKeyListener(this, 0));
        }
    }

    @OnClick(IdRes.dialog_fragment_server_editor_apply)
    public void onApplyClick() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        String inputText = input.getText().toString();
        // matches() requires the whole text to fit the pattern, so empty input or extra characters
        // around an address fail, a toast is shown and nothing is saved.
        if (!Patterns.WEB_URL.matcher(inputText).matches()) {
            UIUtils.showShortToast(getContext(), "Input is invalid");
            return;
        }
        preferences.setCustomServerApi(inputText);

        Bundle result = new Bundle();
        // This is the only result the fragment posts, and is_positive is always true.
        result.putBoolean("is_positive", true);
        Bundle arguments = getArguments();
        String requestKey = arguments != null ? arguments.getString("request_key") : null;
        // The key comes from the request_key argument, with a fixed fallback when there are no
        // arguments or no such key, so the parent's listener must register the same key to receive
        // it.
        getParentFragmentManager().setFragmentResult(requestKey != null ? requestKey : "", result);
        UIUtils.safelyDismissDialogFragment(this);
    }
}
