package star.coin.app.ui.share;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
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

import common.BackPressListener;

import di.AppGraphHolder;

import java.util.ArrayList;

import javax.inject.Inject;

import prefs.PreferenceStore;

import res.ColorIds;
import res.DrawableIds;
import res.LayoutIds;
import res.StringIds;
import res.StyleIds;

import star.coin.app.ui.view.ActionView;

/**
 * Subclasses receive the chosen channel through onChannelSelected. The dialog itself never starts
 * a share.
 */
public abstract class BottomShareDialogFragment extends BottomSheetDialogFragment {

    @Inject
    public PreferenceStore countryProvider;
    @BindView
    public LinearLayout actionLayout;
    @BindView
    public TextView title;

    public abstract void onChannelSelected(@NonNull ActionBean.Channel channel);

    @Override
    public final void onResume() {
        super.onResume();

        if (getDialog() != null) {
            // Set on each resume because the dialog only exists after onCreateDialog has run.
            getDialog().setOnKeyListener(new BackPressListener(this, 2));
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity or arguments there is nothing to inject or title. An empty sheet is
        // returned, and onChannelSelected can never fire from it.
        if (getActivity() == null || getArguments() == null) {
            return new BottomSheetDialog(getContext(), getTheme());
        }

        View view = View.inflate(getContext(), LayoutIds.dialog_fragment_share_bottom, null);
        ButterKnife.bind(this, view);
        ((AppGraphHolder) getActivity().getApplicationContext()).getAppGraph().inject(this);
        String titleStr = getArguments().getString("dialog_title");
        title.setText(titleStr);

        if (getContext() != null) {
            final Context context = getContext();
            ArrayList<ActionBean.Channel> actions = new ArrayList<>();
            // The list order is the on-screen order: LINE first for TH, WhatsApp before Messenger
            // for ID, Messenger first elsewhere, then Telegram and More last. For example, TH
            // gives LINE, Messenger, WhatsApp, Telegram, More, before uninstalled apps are
            // dropped.
            if ("TH".equals(countryProvider.getCountryCode())) {
                actions.add(ActionBean.Channel.LINE);
            }
            if ("ID".equals(countryProvider.getCountryCode())) {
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
                switch (channel) {
                    case WHATSAPP:
                        bean = new ActionBean(channel, context.getString(StringIds.app_name_whats_app), DrawableIds.ic_whats_app_white_24dp, ColorIds.whatsapp, "com.whatsapp");
                        break;
                    case FACEBOOK_MESSENGER:
                        bean = new ActionBean(channel, context.getString(StringIds.app_name_messenger), DrawableIds.ic_facebook_messenger_white_24dp, ColorIds.messenger, "com.facebook.orca");
                        break;
                    case TELEGRAM:
                        bean = new ActionBean(channel, context.getString(StringIds.app_name_telegram), DrawableIds.ic_telegram_white_24dp, ColorIds.telegram, "org.telegram.messenger");
                        break;
                    case LINE:
                        bean = new ActionBean(channel, context.getString(StringIds.app_name_line), DrawableIds.ic_line_white_24dp, ColorIds.line, "jp.naver.line.android");
                        break;
                    // GENERAL, and any other channel, maps to the "more" entry with an empty
                    // package, so it is never filtered out.
                    default:
                        bean = new ActionBean(channel, context.getString(StringIds.text_more), DrawableIds.ic_more_horiz_white_24dp, ColorIds.color_accent, "");
                        break;
                }
                if (bean != null) {
                    // Channels backed by an app are only offered when that app is installed
                    if (!TextUtils.isEmpty(bean.packageName)) {
                        boolean installed = true;
                        try {
                            // A NameNotFoundException is the only outcome treated as not
                            // installed.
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
                        actionView.icon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, bean.colorRes)));
                    }
                    // The bean passed back is the one stored on the view, so the reported channel
                    // is the one for the tapped button.
                    actionView.setOnClickListener((ActionBean clicked) -> onChannelSelected(clicked.channel));
                    actionLayout.addView(actionView);
                }
            }
        }

        // This path uses the activity and the share style, while the early return above uses the
        // fragment's theme.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), StyleIds.BottomShareDialogStyle);
        if (null != dialog.getWindow()) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.setContentView(view);
        dialog.show();

        return dialog;
    }


}
