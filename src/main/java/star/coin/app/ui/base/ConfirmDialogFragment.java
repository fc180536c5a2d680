package star.coin.app.ui.base;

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

import res.LayoutIds;
import res.StyleIds;

import util.DialogHelper;

import config.AppConfigProvider;

import common.BackPressListener;

/**
 * Generic confirm dialog. Message, button text and request key come from the arguments stored by
 * newInstance.
 */
public class ConfirmDialogFragment extends k_2 {
    public static final int DEFAULT_VALUE = 0;
    @BindView
    public Button confirmButton;
    @BindView
    public TextView message;

    @Override
    public final void T() {
        U = true;
        Dialog dialog = this.x0;
        if (dialog != null) {
            dialog.setOnKeyListener(new BackPressListener(this, 0));
        }
    }

    @OnClick
    public void onCloseClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_positive", false);
        // A missing f_4 or a missing "request_key" falls back to "", so the result goes out under
        // the empty key.
        String requestKey = this.f_4 != null ? this.f_4.getString("request_key") : null;
        u().a0(requestKey == null ? "" : requestKey, bundle);
        DialogHelper.dismissDialog(this);
    }

    @OnClick
    public void onConfirmClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_positive", true);
        String requestKey = this.f_4 != null ? this.f_4.getString("request_key") : null;
        u().a0(requestKey == null ? "" : requestKey, bundle);
        DialogHelper.dismissDialog(this);
    }

    @Override
    @NonNull
    public final Dialog t0(Bundle bundle) {
        // Unlike the login dialog, this one also falls back when f_4 is null, because the message
        // and button text come from it.
        if (n() == null || this.f_4 == null) {
            return super.t0(bundle);
        }
        View view = View.inflate(q(), LayoutIds.dialog_fragment_confirm, null);
        ButterKnife.bind(this, view);
        // If the "message" or "button_text" key is absent, the text is set to null, which TextView
        // shows as empty.
        this.message.setText(this.f_4 != null ? this.f_4.getString("message") : null);
        this.confirmButton.setText(this.f_4 != null ? this.f_4.getString("button_text") : null);
        this.confirmButton.setBackgroundTintList(a0.a_2.c(n(), AppConfigProvider.instance().config.getTintColor()));
        // The confirm dialog uses ConfirmDialogStyle; the login dialog uses the default theme.
        i_2.a_2 builder = new i_2.a_2(n(), StyleIds.ConfirmDialogStyle);
        builder.b(view);
        return builder.c();
    }

    @NonNull
    public static ConfirmDialogFragment newInstance(@NonNull String message, @NonNull String buttonText, @NonNull String requestKey) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("button_text", buttonText);
        bundle.putString("request_key", requestKey);
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        confirmDialogFragment.m0(bundle);
        confirmDialogFragment.v0(false);
        return confirmDialogFragment;
    }
}
