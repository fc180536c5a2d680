/*
 * Sets one share button's icon and label fields from its inflated layout, and nulls them on
 * unbind.
 */
package com.caldevel.android.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import res.DialogIds;

public class ActionView_ViewBinding implements Unbinder {
    private ActionView target;

    /**
     * Both ids are required, so binding either leaves icon and titleTv set or throws.
     */
    public ActionView_ViewBinding(ActionView target, View source) {
        this.target = target;
        // The icon is looked up before the label, so a layout without the icon fails before the
        // label is checked.
        target.icon = Utils.castView(Utils.findRequiredView(source, DialogIds.action_icon, "field 'icon'"), DialogIds.action_icon, "field 'icon'", FloatingActionButton.class);
        target.titleTv = Utils.castView(Utils.findRequiredView(source, DialogIds.action_title, "field 'titleTv'"), DialogIds.action_title, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ActionView target = this.target;
        // The reference is dropped on the first unbind, so any repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.titleTv = null;
    }
}
