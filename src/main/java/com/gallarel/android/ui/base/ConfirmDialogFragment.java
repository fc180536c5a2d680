package com.gallarel.android.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.i_2;
import androidx.fragment.app.k_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.DialogKeyListener;

import config.ConfigProvider;

import res.LayoutRes;

import util.DialogUtils;

/**
 * Yes/no dialog whose answer goes back to the caller as a fragment result under the caller's
 * request key.
 */
public class ConfirmDialogFragment extends k_2 {
    @NonNull
    public static ConfirmDialogFragment newInstance(@NonNull String message, @NonNull String buttonText, @NonNull String requestKey) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("button_text", buttonText);
        args.putString("request_key", requestKey);

        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        confirmDialogFragment.t0(args);
        confirmDialogFragment.G0(false);

        return confirmDialogFragment;
    }

    public static final int DEFAULT_MODE = 0;

    @BindView
    public TextView message;
    @BindView
    public Button confirmButton;

    @Override
    @NonNull
    public final Dialog E0(Bundle savedInstanceState) {
        // With no p() or no f, the plain dialog from super is returned and the message, button and
        // click handlers are never set up.
        if (p() == null || f == null) {
            return super.E0(savedInstanceState);
        }

        final View view = View.inflate(s(), LayoutRes.dialog_fragment_confirm, null);
        ButterKnife.a(this, view);
        message.setText(f != null ? f.getString("message") : null);
        confirmButton.setText(f != null ? f.getString("button_text") : null);
        // The button tint follows the current theme colour from ConfigProvider, so it changes with
        // the configured theme.
        confirmButton.setBackgroundTintList(g0.a_2.c(p(), ConfigProvider.getInstance().theme.getColorRes()));

        i_2.a_2 builder = new i_2.a_2(p(), res.StyleRes.ConfirmDialogStyle)
                .b(view);
        return builder.c();
    }

    @Override
    public final void X() {
        // flag that the start callback ran
        E = true;
        // No key listener is set while i0_3 is null.
        final Dialog dialog = this.i0_3;
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogKeyListener(this, DEFAULT_MODE));
        }
    }

    @OnClick
    public void onCloseClick() {
        Bundle result = new Bundle();
        result.putBoolean("is_positive", false);
        String requestKey = f != null ? f.getString("request_key") : null;
        // A missing request key becomes "", so a result is still sent, only under the empty key.
        w().e0(requestKey == null ? "" : requestKey, result);
        DialogUtils.dismiss(this);
    }

    @OnClick
    public void onConfirmClick() {
        Bundle result = new Bundle();
        result.putBoolean("is_positive", true);
        String requestKey = f != null ? f.getString("request_key") : null;
        w().e0(requestKey == null ? "" : requestKey, result);
        DialogUtils.dismiss(this);
    }
}
