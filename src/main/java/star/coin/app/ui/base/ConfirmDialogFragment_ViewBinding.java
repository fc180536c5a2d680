/*
 * Connects the confirm layout to ConfirmDialogFragment. It fills message and confirmButton by id
 * and attaches debounced listeners that call onConfirmClick and onCloseClick. Each lookup throws
 * if its id is missing from the view.
 */
package star.coin.app.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import res.DialogIds;

import butterknife.internal.Utils;

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
    public ConfirmDialogFragment_ViewBinding(ConfirmDialogFragment fragment, View view) {
        fragment.message = Utils.castView(Utils.findRequiredView(view, DialogIds.dialog_fragment_confirm_message, "field 'message'"), DialogIds.dialog_fragment_confirm_message, "field 'message'", TextView.class);
        // The confirm button is found once and used both as the field value and as the click
        // target.
        View viewConfirmButton = Utils.findRequiredView(view, DialogIds.dialog_fragment_confirm_button, "field 'confirmButton' and method 'onConfirmClick'");
        fragment.confirmButton = Utils.castView(viewConfirmButton, DialogIds.dialog_fragment_confirm_button, "field 'confirmButton'", Button.class);
        viewConfirmButton.setOnClickListener(new ConfirmClickListener(fragment));
        Utils.findRequiredView(view, DialogIds.dialog_fragment_confirm_close_button, "method 'onCloseClick'").setOnClickListener(new CloseClickListener(fragment));
    }

    @Override
    public void unbind() {
    }
}
