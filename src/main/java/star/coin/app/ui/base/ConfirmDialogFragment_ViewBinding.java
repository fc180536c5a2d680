package star.coin.app.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import res.DialogIds;

import butterknife.internal.Utils;

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
    public ConfirmDialogFragment_ViewBinding(ConfirmDialogFragment fragment, View view) {
        int dialog_fragment_confirm_message = DialogIds.dialog_fragment_confirm_message;
        fragment.message = Utils.castView(Utils.findRequiredView(view, dialog_fragment_confirm_message, "field 'message'"), dialog_fragment_confirm_message, "field 'message'", TextView.class);
        int dialog_fragment_confirm_button = DialogIds.dialog_fragment_confirm_button;
        // One lookup serves both the confirmButton field and its click listener. The close button
        // gets only a listener.
        View view2 = Utils.findRequiredView(view, dialog_fragment_confirm_button, "field 'confirmButton' and method 'onConfirmClick'");
        fragment.confirmButton = Utils.castView(view2, dialog_fragment_confirm_button, "field 'confirmButton'", Button.class);
        view2.setOnClickListener(new ConfirmClickListener(fragment));
        Utils.findRequiredView(view, DialogIds.dialog_fragment_confirm_close_button, "method 'onCloseClick'").setOnClickListener(new CloseClickListener(fragment));
    }

    @Override
    public void unbind() {
    }
}
