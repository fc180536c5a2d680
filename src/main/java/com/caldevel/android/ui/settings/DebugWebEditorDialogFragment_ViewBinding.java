/*
 * Connects DebugWebEditorDialogFragment to its inflated view. The constructor looks up two
 * required views by id, assigns the edit text to input, and makes taps on the jump button call
 * onJumpClick. unbind undoes both links and may run only once.
 */
package com.caldevel.android.ui.settings;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevel.android.base.R;

public class DebugWebEditorDialogFragment_ViewBinding implements Unbinder {
  private DebugWebEditorDialogFragment target;

  private View jumpView;

  @UiThread
  public DebugWebEditorDialogFragment_ViewBinding(final DebugWebEditorDialogFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is of another type.
    target.input = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_debug_web_editor_edit_text, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_fragment_debug_web_editor_jump, "method 'onJumpClick'");
    jumpView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onJumpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugWebEditorDialogFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;

    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
