/*
 * Binding for BottomShareDialogFragment that finds the title text view and the action layout in
 * the inflated view and assigns them to the fragment; no click handlers are wired here because the
 * fragment adds its channel buttons in code.
 */
package com.gallarel.android.ui.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import res.IdRes;

public class BottomShareDialogFragment_ViewBinding implements Unbinder {
  public BottomShareDialogFragment_ViewBinding(BottomShareDialogFragment target, View source) {
    target.title = Utils
        .castView(Utils.findRequiredView(source, IdRes.dialog_fragment_share_bottom_title, "field 'title'"), IdRes.dialog_fragment_share_bottom_title, "field 'title'", TextView.class);
    target.actionLayout = Utils.castView(Utils.findRequiredView(source, IdRes.dialog_fragment_share_bottom_action_layout, "field 'actionLayout'"), IdRes.dialog_fragment_share_bottom_action_layout, "field 'actionLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
