/*
 * Custom LinearLayout that inflates its own layout into itself, binds an action button and a title
 * label, and reports button taps with the ActionBean held in action at tap time.
 */
package com.gallarel.android.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caldevel.android.ui.share.ActionBean;

import res.IdRes;
import res.LayoutRes;

public class ActionView extends LinearLayout {
    public interface ActionClickListener {
        void onClick(ActionBean actionBean);
    }

    public ActionBean action;

    @BindView(IdRes.action_icon)
    public FloatingActionButton icon;
    @BindView(IdRes.action_title)
    public TextView titleTv;

    public ActionView(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(LayoutRes.layout_action, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * An overload, not an override, of View.setOnClickListener: only the icon gets the handler,
     * and action is read on each tap, so it may be set after this call.
     */
    public void setOnClickListener(@NonNull ActionClickListener onClickListener) {
        if (icon != null) {
            icon.setOnClickListener(v -> onClickListener.onClick(action));
        }
    }
}
