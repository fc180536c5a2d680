/*
 * One tappable share action: it inflates a title and a floating button into itself and hands its
 * bean to a listener when the button is tapped.
 */
package com.caldevel.android.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.caldevel.android.base.R;
import com.caldevel.android.ui.share.ActionBean;

public class ActionView extends LinearLayout {

    @BindView(R.id.action_title)
    public TextView titleTv;
    @BindView(R.id.action_icon)
    public FloatingActionButton icon;
    public ActionBean bean;

    public ActionView(@NonNull Context context) {
        super(context);
        // The layout is attached to this view, so the returned root is this view and ButterKnife
        // binds against it.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_action, this, true));
    }

    /**
     * Overloads rather than overrides View.setOnClickListener, and only taps on the icon fire it;
     * bean is read at tap time, so it may be set after this call.
     */
    public void setOnClickListener(@NonNull ActionClickListener listener) {
        if (icon != null) {
            icon.setOnClickListener(v -> listener.onClick(bean));
        }
    }

    public interface ActionClickListener {

        void onClick(ActionBean actionBean);
    }
}
