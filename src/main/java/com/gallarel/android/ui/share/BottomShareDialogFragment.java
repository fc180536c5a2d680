/*
 * Bottom sheet offering share channels as a row of buttons, leaving the response to a chosen
 * channel to subclasses through onChannelSelected. onCreateDialog inflates and binds the layout,
 * injects the preferences manager and sets the title from the dialog_title argument. It then
 * builds a channel list ordered by the stored country code, maps each channel to an ActionBean,
 * drops channels whose app package is not installed and adds an ActionView for each remaining
 * bean. The sheet uses its own style, full width and bottom gravity, and onResume attaches a key
 * listener on every resume.
 */
package com.gallarel.android.ui.share;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.ui.share.ActionBean;
import com.gallarel.android.ui.view.ActionView;

import app.AppComponentProvider;

import device.PackageUtils;

import java.util.ArrayList;
import java.util.List;

import listeners.ShareChannelClickListener;

import fragments.FragmentKeyListener;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;
import res.StyleRes;

public abstract class BottomShareDialogFragment extends BottomSheetDialogFragment {
    @BindView(IdRes.dialog_fragment_share_bottom_title)
    public TextView title;
    @BindView(IdRes.dialog_fragment_share_bottom_action_layout)
    public LinearLayout actionLayout;
    /**
     * Filled by the app component injection in onCreateDialog and read only after it, to get the
     * country code that orders the channels.
     */
    public CommonPreferencesManager preferencesManager;

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity or arguments, nothing can be bound, so a bare sheet is returned to keep the
        // non-null result.
        if (getActivity() == null || getArguments() == null) {
            return new BottomSheetDialog(getContext(), getTheme());
        }

        View view = View.inflate(getContext(), LayoutRes.dialog_fragment_share_bottom, null);
        // Binding precedes the title lookup and the button loop because it assigns title and
        // actionLayout.
        ButterKnife.bind(this, view);

        ((AppComponentProvider) getActivity().getApplicationContext()).getAppComponent().inject(this);

        String dialogTitle = getArguments().getString("dialog_title");
        title.setText(dialogTitle);

        // The list order is the button order in actionLayout. Buttons are added only when there is
        // a context.
        if (getContext() != null) {
            // Channels list
            final List<ActionBean.Channel> channels = new ArrayList<>();
            // LINE
            if ("TH".equals(preferencesManager.getCountryCode())) {
                // LINE is offered only when the stored country code is TH, and then always first.
                channels.add(ActionBean.Channel.LINE);
            }

            // WhatsApp first for ID
            if ("ID".equals(preferencesManager.getCountryCode())) {
                channels.add(ActionBean.Channel.WHATSAPP);
                channels.add(ActionBean.Channel.FACEBOOK_MESSENGER);
            } else {
                channels.add(ActionBean.Channel.FACEBOOK_MESSENGER);
                channels.add(ActionBean.Channel.WHATSAPP);
            }

            // Telegram
            channels.add(ActionBean.Channel.TELEGRAM);

            // GENERAL is always last and has no package name, so the install check never removes
            // it and the row keeps at least this button.
            channels.add(ActionBean.Channel.GENERAL);

            // Trace: code TH gives LINE, FACEBOOK_MESSENGER, WHATSAPP, TELEGRAM, GENERAL; code ID
            // gives WHATSAPP, FACEBOOK_MESSENGER, TELEGRAM, GENERAL; any other code, including
            // null, gives FACEBOOK_MESSENGER, WHATSAPP, TELEGRAM, GENERAL, before uninstalled apps
            // are dropped.
            for (final ActionBean.Channel channel : channels) {
                Context context = getContext();
                final ActionBean actionBean;

                // Each case supplies a label, icon, tint color and the package whose installation
                // decides visibility; the default branch gives any other channel the GENERAL bean.
                switch (channel) {
                    case FACEBOOK_MESSENGER:
                        actionBean =
                                new ActionBean(channel, context.getString(StringRes.app_name_messenger),
                                        DrawableRes.ic_facebook_messenger_white_24dp, ColorRes.messenger, "com.facebook.orca");
                        break;
                    case LINE:
                        actionBean =
                                new ActionBean(channel, context.getString(StringRes.app_name_line),
                                        DrawableRes.ic_line_white_24dp, ColorRes.line, "jp.naver.line.android");
                        break;
                    case TELEGRAM:
                        actionBean =
                                new ActionBean(channel, context.getString(StringRes.app_name_telegram),
                                        DrawableRes.ic_telegram_white_24dp, ColorRes.telegram, "org.telegram.messenger");
                        break;
                    case WHATSAPP:
                        actionBean =
                                new ActionBean(channel, context.getString(StringRes.app_name_whats_app),
                                        DrawableRes.ic_whats_app_white_24dp, ColorRes.whatsapp, "com.whatsapp");
                        break;
                    case GENERAL:
                    default:
                        actionBean =
                                new ActionBean(channel, context.getString(StringRes.text_more),
                                        DrawableRes.ic_more_horiz_white_24dp, ColorRes.color_accent, "");
                        break;
                }

                // Skip channels whose app is not installed
                if (!TextUtils.isEmpty(actionBean.packageName)) {
                    // An uninstalled app removes its channel from the row entirely; no button is
                    // created for it.
                    if (!PackageUtils.isInstalled(getContext(), actionBean.packageName)) {
                        continue;
                    }
                }

                // titleTv and icon on ActionView may be null, so each is filled only when present.
                final ActionView actionView = new ActionView(getContext());
                // The bean stays attached to the view as action; the click listener below receives
                // only the fragment.
                actionView.action = actionBean;
                TextView titleTv = actionView.titleTv;
                if (titleTv != null) {
                    titleTv.setText(actionBean.label);
                }
                FloatingActionButton icon = actionView.icon;
                if (icon != null) {
                    icon.setImageResource(actionBean.iconRes);
                    // The tint is resolved from the bean's color resource against the context.
                    actionView.icon.setBackgroundTintList(
                            ColorStateList.valueOf(ContextCompat.getColor(context, actionBean.colorRes)));
                }
                // A separate listener is created for each button, and each one holds this
                // fragment.
                actionView.setOnClickListener(new ShareChannelClickListener(this));
                actionLayout.addView(actionView);
            }
        }

        // Built with BottomShareDialogStyle rather than getTheme(), which is used only for the
        // bare sheet returned earlier.
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(),
                StyleRes.BottomShareDialogStyle);
        // getWindow can be null, so full width and bottom gravity are applied only when a window
        // exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        // The inflated view, now holding the title and channel buttons, becomes the sheet's
        // content.
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    @Override
    public final void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set again on each resume; getDialog is null when the fragment shows no dialog.
            dialog.setOnKeyListener(new FragmentKeyListener(this, 1));
        }
    }

    /**
     * channel selected
     *
     * @param channel the selected channel
     */
    public abstract void onChannelSelected(@NonNull ActionBean.Channel channel);
}
