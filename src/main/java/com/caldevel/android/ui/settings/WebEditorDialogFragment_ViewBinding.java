/*
 * Wires WebEditorDialogFragment to its inflated dialog view: the constructor finds the edit text
 * and the apply view in source, assigns input and attaches a WebApplyClickListener, and unbind
 * reverses both and may run only once.
 */
package com.caldevel.android.ui.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import d9.DialogIds;

public class WebEditorDialogFragment_ViewBinding implements Unbinder {
    private WebEditorDialogFragment target;

    private View applyView;

    public WebEditorDialogFragment_ViewBinding(
        WebEditorDialogFragment target,
        View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from source, naming the field in the
        // message, and castView checks that the view is an EditText.
        target.input = Utils.castView(
            Utils.findRequiredView(
                source,
                DialogIds.dialog_fragment_web_editor_edit_text,
                "field 'input'"),
            DialogIds.dialog_fragment_web_editor_edit_text,
            "field 'input'",
            EditText.class);
        View view = Utils.findRequiredView(
            source,
            DialogIds.dialog_fragment_web_editor_apply,
            "method 'onApplyClick'");
        // Kept so unbind can detach the listener.
        applyView = view;
        view.setOnClickListener(
            new WebApplyClickListener(target)
        );
    }

    @Override
    public void unbind() {
        WebEditorDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call throw.
        this.target = null;

        target.input = null;

        applyView.setOnClickListener(null);
        applyView = null;
    }
}
