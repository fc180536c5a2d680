package star.coin.app.ui.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import d9.DialogIds;

import y1.c_2;

public class ServerEditorDialogFragment_ViewBinding implements Unbinder {
    public ServerEditorDialogFragment_ViewBinding(
        ServerEditorDialogFragment target,
        View source) {
        target.input = c_2.a(
            c_2.b(
                source,
                DialogIds.dialog_fragment_server_editor_edit_text,
                "field 'input'"),
            DialogIds.dialog_fragment_server_editor_edit_text,
            "field 'input'",
            EditText.class);
        View view = c_2.b(
            source,
            DialogIds.dialog_fragment_server_editor_apply,
            "method 'onApplyClick'");
        view.setOnClickListener(
            new ServerApplyClickListener(target)
        );
    }
}
