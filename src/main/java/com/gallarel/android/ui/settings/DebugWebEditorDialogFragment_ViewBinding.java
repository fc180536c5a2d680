/*
 * Binding for DebugWebEditorDialogFragment: the constructor finds the edit text and jump button in
 * the inflated view, assigns input, and routes jump clicks to onJumpClick through a
 * JumpClickListener.
 */
package com.gallarel.android.ui.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gallarel.android.ui.settings.JumpClickListener;

import butterknife.internal.Utils;

import res.IdRes;

public class DebugWebEditorDialogFragment_ViewBinding implements Unbinder {
  public DebugWebEditorDialogFragment_ViewBinding(DebugWebEditorDialogFragment target,
      View source) {
    target.input = Utils
        .castView(Utils.findRequiredView(source, IdRes.dialog_fragment_debug_web_editor_edit_text, "field 'input'"), IdRes.dialog_fragment_debug_web_editor_edit_text, "field 'input'", EditText.class);
    // findRequiredView throws if the button is missing from the layout; the string names the
    // handler in that error.
    Utils.findRequiredView(source, IdRes.dialog_fragment_debug_web_editor_jump, "method 'onJumpClick'").setOnClickListener(new JumpClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
