/*
 * Wires DebugWebEditorDialogFragment to its inflated layout. It finds the required edit text,
 * casts it into target.input, and attaches a DebugJumpClickListener to the jump button.
 * findRequiredView fails with the given description when an id is missing from the layout. unbind
 * clears nothing, so the fragment keeps its view references.
 */
package star.coin.app.ui.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import d9.DialogIds;

import butterknife.internal.Utils;

public class DebugWebEditorDialogFragment_ViewBinding implements Unbinder {
    public DebugWebEditorDialogFragment_ViewBinding(
        DebugWebEditorDialogFragment target,
        View source) {
        target.input = Utils.castView(
            Utils.findRequiredView(
                source,
                DialogIds.dialog_fragment_debug_web_editor_edit_text,
                "field 'input'"),
            DialogIds.dialog_fragment_debug_web_editor_edit_text,
            "field 'input'",
            EditText.class);
        View view = Utils.findRequiredView(
            source,
            DialogIds.dialog_fragment_debug_web_editor_jump,
            "method 'onJumpClick'");
        view.setOnClickListener(
            new DebugJumpClickListener(target)
        );
    }

    @Override
    public void unbind() {
    }
}
