/*
 * Finds the message text, the confirm button and the close button in the inflated dialog view. It
 * stores the first two in the fragment's fields and attaches debounced listeners that call
 * onConfirmClick and onCloseClick. Utils.findRequiredView fails if an id is absent, and castView
 * fails if the type differs, using the quoted descriptions in its message.
 */
package com.gallarel.android.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import res.IdRes;

import butterknife.internal.Utils;

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
    public ConfirmDialogFragment_ViewBinding(ConfirmDialogFragment confirmDialogFragment, View viewRoot) {
        final View viewMessage = Utils.findRequiredView(viewRoot, IdRes.dialog_fragment_confirm_message, "field 'message'");
        confirmDialogFragment.message = Utils.castView(viewMessage, IdRes.dialog_fragment_confirm_message, "field 'message'", TextView.class);

        final View viewConfirmButton = Utils.findRequiredView(viewRoot, IdRes.dialog_fragment_confirm_button, "field 'confirmButton' and method 'onConfirmClick'");
        confirmDialogFragment.confirmButton = Utils.castView(viewConfirmButton, IdRes.dialog_fragment_confirm_button, "field 'confirmButton'", Button.class);
        viewConfirmButton.setOnClickListener(new ConfirmClickListener(confirmDialogFragment));

        // The close button is only wired for clicks and is not kept in a field.
        final View viewCloseButton = Utils.findRequiredView(viewRoot, IdRes.dialog_fragment_confirm_close_button, "method 'onCloseClick'");
        viewCloseButton.setOnClickListener(new CloseClickListener(confirmDialogFragment));
    }

    @Override
    public void unbind() {
    }
}
