/*
 * Shows a non-cancelable confirmation dialog with a message and a themed confirm button, and
 * reports the user's choice as a fragment result. newInstance stores the message, button text and
 * request key in the arguments, and onCreateDialog reads the first two when it builds the view.
 * Each click handler posts a Bundle holding "is_positive" to the parent fragment manager under the
 * request key, then dismisses the dialog. Callers must listen on the parent fragment manager under
 * that same key. A missing key is posted under the empty string.
 */
package com.gallarel.android.ui.base;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.DialogKeyListener;

import config.ConfigProvider;

import res.IdRes;
import res.LayoutRes;

import com.caldevel.android.ui.utils.UIUtils;

public class ConfirmDialogFragment extends DialogFragment {
    @NonNull
    public static ConfirmDialogFragment newInstance(@NonNull String message, @NonNull String buttonText, @NonNull String requestKey) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("button_text", buttonText);
        args.putString("request_key", requestKey);

        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        confirmDialogFragment.setArguments(args);
        // With cancelable false, the framework does not close the dialog on outside touches or
        // back presses, so a button normally ends it.
        confirmDialogFragment.setCancelable(false);

        return confirmDialogFragment;
    }

    /**
     * Mode value passed to DialogKeyListener in onResume.
     */
    public static final int DEFAULT_MODE = 0;

    @BindView(IdRes.dialog_fragment_confirm_message)
    public TextView message;
    @BindView(IdRes.dialog_fragment_confirm_button)
    public Button confirmButton;

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no activity or no arguments, the plain dialog from super is returned and the
        // message, button and click handlers are never set up.
        if (getActivity() == null || getArguments() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        // The root is null because the AlertDialog builder supplies the parent through setView.
        final View view = View.inflate(getContext(), LayoutRes.dialog_fragment_confirm, null);
        // Binding must come before the setText calls, because it fills message and confirmButton
        // and attaches both click listeners.
        ButterKnife.bind(this, view);
        message.setText(getArguments() != null ? getArguments().getString("message") : null);
        confirmButton.setText(getArguments() != null ? getArguments().getString("button_text") : null);
        // The tint is read from the theme once, at creation, so a later theme change does not
        // recolour an open dialog.
        confirmButton.setBackgroundTintList(ColorStateList.valueOf(ConfigProvider.getInstance().theme.getColor()));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), res.StyleRes.ConfirmDialogStyle)
                .setView(view);
        return builder.create();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // No key listener is set while there is no dialog.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogKeyListener(this, DEFAULT_MODE));
        }
    }

    @OnClick(IdRes.dialog_fragment_confirm_close_button)
    public void onCloseClick() {
        // For example, newInstance("Delete?", "Delete", "delete_req") followed by a close click
        // delivers {"is_positive": false} to the listener for "delete_req".
        Bundle result = new Bundle();
        result.putBoolean("is_positive", false);
        String requestKey = getArguments() != null ? getArguments().getString("request_key") : null;
        // The result is set before dismissal, so it is already queued when the fragment leaves.
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey, result);
        UIUtils.safelyDismissDialogFragment(this);
    }

    @OnClick(IdRes.dialog_fragment_confirm_button)
    public void onConfirmClick() {
        Bundle result = new Bundle();
        // This mirrors onCloseClick, and the flag value is the only difference a listener sees.
        result.putBoolean("is_positive", true);
        String requestKey = getArguments() != null ? getArguments().getString("request_key") : null;
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey, result);
        UIUtils.safelyDismissDialogFragment(this);
    }
}
