/*
 * Binding for ServerEditorDialogFragment: the constructor finds the edit text and apply button in
 * the inflated view, assigns input, and sends apply clicks to onApplyClick through an
 * ApplyClickListener.
 */
package com.gallarel.android.ui.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gallarel.android.ui.settings.ApplyClickListener;

import butterknife.internal.Utils;

import res.IdRes;

public class ServerEditorDialogFragment_ViewBinding implements Unbinder {
  public ServerEditorDialogFragment_ViewBinding(ServerEditorDialogFragment target, View source) {
    target.input = Utils
        .castView(Utils.findRequiredView(source, IdRes.dialog_fragment_server_editor_edit_text, "field 'input'"), IdRes.dialog_fragment_server_editor_edit_text, "field 'input'", EditText.class);
    // findRequiredView throws if the button is absent; the string names the handler in that error.
    Utils.findRequiredView(source, IdRes.dialog_fragment_server_editor_apply, "method 'onApplyClick'").setOnClickListener(new ApplyClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
