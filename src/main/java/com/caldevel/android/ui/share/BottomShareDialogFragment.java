/*
 * Builds a bottom sheet of share channels and reports the one the user taps to the subclass
 * through onChannelSelected. onCreateDialog inflates the layout, binds the views, injects the
 * preferences and picks the channels from the stored country code. It then drops any channel whose
 * app is not installed and adds one ActionView per remaining channel, each wired to
 * onChannelSelected. onResume then attaches a key listener so that back dismisses the sheet.
 */
package com.caldevel.android.ui.share;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.caldevel.android.base.R;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.ui.dagger.BaseComponentProvider;
import com.caldevel.android.ui.utils.UIUtils;
import com.caldevel.android.ui.view.ActionView;

import java.util.ArrayList;

import javax.inject.Inject;

public abstract class BottomShareDialogFragment extends BottomSheetDialogFragment {

    @Inject
    public CommonPreferencesManager preferencesManager;
    @BindView(R.id.dialog_fragment_share_bottom_action_layout)
    public LinearLayout actionLayout;
    @BindView(R.id.dialog_fragment_share_bottom_title)
    public TextView title;

    /**
     * Called from an action's click listener with that action's channel; nothing in this class
     * dismisses the sheet afterwards.
     */
    public abstract void onChannelSelected(@NonNull ActionBean.Channel channel);

    @Override
    public final void onResume() {
        super.onResume();

        // The listener is set again on every resume, replacing the previous one; with no dialog
        // there is nothing to attach it to.
        if (getDialog() != null) {
            getDialog().setOnKeyListener((dialog, keyCode, event) -> onKey(keyCode, event));
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity or arguments, an empty themed sheet is returned and binding and
        // injection are skipped, so actionLayout, title and preferencesManager stay null.
        if (getActivity() == null || getArguments() == null) {
            return new BottomSheetDialog(getContext(), getTheme());
        }

        View view = View.inflate(getContext(), R.layout.dialog_fragment_share_bottom, null);
        ButterKnife.bind(this, view);
        ((BaseComponentProvider) getActivity().getApplicationContext()).provideBaseComponent().inject(this);
        // A missing "dialog_title" argument leaves the title text null.
        String titleStr = getArguments().getString("dialog_title");
        title.setText(titleStr);

        if (getContext() != null) {
            final Context context = getContext();
            ArrayList<ActionBean.Channel> actions = new ArrayList<>();
            // The order is decided here: "TH" gives Line, Messenger, WhatsApp, Telegram, More;
            // "ID" gives WhatsApp, Messenger, Telegram, More; any other code gives Messenger,
            // WhatsApp, Telegram, More.
            if ("TH".equals(preferencesManager.getCountryCode())) {
                actions.add(ActionBean.Channel.LINE);
            }
            if ("ID".equals(preferencesManager.getCountryCode())) {
                actions.add(ActionBean.Channel.WHATSAPP);
                actions.add(ActionBean.Channel.FACEBOOK_MESSENGER);
            } else {
                actions.add(ActionBean.Channel.FACEBOOK_MESSENGER);
                actions.add(ActionBean.Channel.WHATSAPP);
            }

            actions.add(ActionBean.Channel.TELEGRAM);
            actions.add(ActionBean.Channel.GENERAL);

            for (final ActionBean.Channel channel : actions) {
                ActionBean bean = null;
                // Each channel maps to a label, icon, tint colour and app package; GENERAL takes
                // the default branch with an empty package, so it skips the install check and is
                // always shown.
                switch (channel) {
                    case WHATSAPP:
                        bean = new ActionBean(channel, context.getString(R.string.app_name_whats_app), R.drawable.ic_whats_app_white_24dp, R.color.whatsapp, "com.whatsapp");
                        break;
                    case FACEBOOK_MESSENGER:
                        bean = new ActionBean(channel, context.getString(R.string.app_name_messenger), R.drawable.ic_facebook_messenger_white_24dp, R.color.messenger, "com.facebook.orca");
                        break;
                    case TELEGRAM:
                        bean = new ActionBean(channel, context.getString(R.string.app_name_telegram), R.drawable.ic_telegram_white_24dp, R.color.telegram, "org.telegram.messenger");
                        break;
                    case LINE:
                        bean = new ActionBean(channel, context.getString(R.string.app_name_line), R.drawable.ic_line_white_24dp, R.color.line, "jp.naver.line.android");
                        break;
                    default:
                        bean = new ActionBean(channel, context.getString(R.string.text_more), R.drawable.ic_more_horiz_white_24dp, R.color.color_accent, "");
                        break;
                }
                if (bean != null) {
                    // Channels backed by an app are only offered when that app is installed
                    if (!TextUtils.isEmpty(bean.packageName)) {
                        boolean installed = true;
                        try {
                            // Used only as an existence test: the returned info is ignored and
                            // NameNotFoundException marks the app as absent.
                            getContext().getPackageManager().getPackageInfo(bean.packageName, PackageManager.GET_META_DATA);
                        } catch (PackageManager.NameNotFoundException e) {
                            installed = false;
                        }
                        if (!installed) {
                            continue;
                        }
                    }

                    ActionView actionView = new ActionView(context);
                    actionView.bean = bean;
                    if (actionView.titleTv != null) {
                        actionView.titleTv.setText(bean.label);
                    }
                    if (actionView.icon != null) {
                        actionView.icon.setImageResource(bean.iconRes);
                        // The channel colour becomes the button's background tint behind the white
                        // icon.
                        actionView.icon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, bean.colorRes)));
                    }
                    // The listener gets the bean stored on the view, so bean must be set before
                    // the view can be tapped.
                    actionView.setOnClickListener((ActionBean clicked) -> onChannelSelected(clicked.channel));
                    actionLayout.addView(actionView);
                }
            }
        }

        // The sheet uses BottomShareDialogStyle instead of getTheme(), and it is shown here before
        // being returned to the fragment framework.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomShareDialogStyle);
        if (null != dialog.getWindow()) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.setContentView(view);
        dialog.show();

        return dialog;
    }

    /**
     * Back closes the sheet without a choice.
     */
    private boolean onKey(int keyCode, KeyEvent event) {
        // Only the key-up event consumes back; the down event returns false and passes on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            UIUtils.safelyDismissDialogFragment(this);
            return true;
        }
        return false;
    }
}
