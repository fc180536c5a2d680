/*
 * Binding that ButterKnife.bind in ActionView resolves to, filling icon and titleTv from the
 * inflated layout.
 */
package com.gallarel.android.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

import res.IdRes;

public class ActionView_ViewBinding implements Unbinder {
    public ActionView_ViewBinding(ActionView view, View source) {
        // findRequiredView throws when an id is absent, so both views must exist in the layout,
        // and castView checks their types.
        view.icon = Utils.castView(Utils.findRequiredView(source, IdRes.action_icon, "field 'icon'"), IdRes.action_icon, "field 'icon'", FloatingActionButton.class);
        view.titleTv = Utils.castView(Utils.findRequiredView(source, IdRes.action_title, "field 'titleTv'"), IdRes.action_title, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
