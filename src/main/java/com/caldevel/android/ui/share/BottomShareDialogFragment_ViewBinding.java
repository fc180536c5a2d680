/*
 * Sets the share dialog's title and action-row fields from its inflated view, and nulls them again
 * on unbind.
 */
package com.caldevel.android.ui.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.DialogIds;

/**
 * Both views are required, so binding either sets title and actionLayout or throws.
 */
public class BottomShareDialogFragment_ViewBinding implements Unbinder {
    private BottomShareDialogFragment target;

    public BottomShareDialogFragment_ViewBinding(BottomShareDialogFragment target, View source) {
        this.target = target;
        // The title is looked up first, so if the title view is missing the action row is never
        // bound.
        target.title = Utils.castView(Utils.findRequiredView(source, DialogIds.dialog_fragment_share_bottom_title, "field 'title'"), DialogIds.dialog_fragment_share_bottom_title, "field 'title'", TextView.class);
        target.actionLayout = Utils.castView(Utils.findRequiredView(source, DialogIds.dialog_fragment_share_bottom_action_layout, "field 'actionLayout'"), DialogIds.dialog_fragment_share_bottom_action_layout, "field 'actionLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BottomShareDialogFragment target = this.target;
        // A second unbind lands here, because the binding's own reference was dropped on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind fails the check above instead of silently
        // repeating.
        this.target = null;

        target.title = null;
        target.actionLayout = null;
    }
}
