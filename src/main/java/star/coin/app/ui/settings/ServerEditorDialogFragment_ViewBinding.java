/*
 * Wires ServerEditorDialogFragment to its inflated layout. It finds the required edit text, casts
 * it into target.input, and attaches a ServerApplyClickListener to the apply button.
 * findRequiredView fails with the given description when an id is absent. unbind clears nothing,
 * so the references remain afterwards.
 */
package star.coin.app.ui.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import d9.DialogIds;

import butterknife.internal.Utils;

public class ServerEditorDialogFragment_ViewBinding implements Unbinder {
    public ServerEditorDialogFragment_ViewBinding(
        ServerEditorDialogFragment target,
        View source) {
        target.input = Utils.castView(
            Utils.findRequiredView(
                source,
                DialogIds.dialog_fragment_server_editor_edit_text,
                "field 'input'"),
            DialogIds.dialog_fragment_server_editor_edit_text,
            "field 'input'",
            EditText.class);
        View view = Utils.findRequiredView(
            source,
            DialogIds.dialog_fragment_server_editor_apply,
            "method 'onApplyClick'");
        view.setOnClickListener(
            new ServerApplyClickListener(target)
        );
    }

    @Override
    public void unbind() {
    }
}
