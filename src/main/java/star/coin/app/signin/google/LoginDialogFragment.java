package star.coin.app.signin.google;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.i_2;
import androidx.fragment.app.k_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import util.DialogHelper;

import login.DialogKeyListener;
import login.LoginLayoutIds;
import login.LoginStringIds;

import config.AppConfigProvider;

/**
 * Dialog that offers Google sign-in or closing. Either button reports a Bundle whose "is_positive"
 * flag says which one was pressed, then dismisses the dialog.
 */
public class LoginDialogFragment extends k_2 {
    public static final int DEFAULT_VALUE = 0;
    @BindView
    public ImageView logo;
    @BindView
    public TextView term;
    @BindView
    public TextView title;

    @Override
    public final void T() {
        U = true;
        Dialog dialog = this.x0;
        if (dialog != null) {
            // The key listener is attached only when x0 is non-null. If there is no dialog,
            // nothing is attached.
            dialog.setOnKeyListener(new DialogKeyListener(this));
        }
    }

    @OnClick
    public void onCloseClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_positive", false);
        // A missing f_4 or a missing "request_key" falls back to "". The result is still sent, but
        // under the empty key.
        String requestKey = this.f_4 != null ? this.f_4.getString("request_key") : null;
        // The result is sent before dismissal, so the listener receives it even though the dialog
        // is closing.
        u().a0(requestKey == null ? "" : requestKey, bundle);
        DialogHelper.dismissDialog(this);
    }

    @OnClick
    public void onGoogleSignInClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_positive", true);
        String requestKey = this.f_4 != null ? this.f_4.getString("request_key") : null;
        u().a0(requestKey == null ? "" : requestKey, bundle);
        DialogHelper.dismissDialog(this);
    }

    @Override
    @NonNull
    public final Dialog t0(Bundle bundle) {
        // If n() is null, the default dialog is returned and none of the bound views are filled.
        if (n() == null) {
            return super.t0(bundle);
        }
        View view = View.inflate(q(), LoginLayoutIds.dialog_fragment_login, null);
        // title, logo and term are null until this bind runs, so it must come before the lines
        // that set them.
        ButterKnife.bind(this, view);
        this.title.setText(D(LoginStringIds.dialog_login_title, AppConfigProvider.instance().config.getAppName()));
        this.logo.setImageResource(AppConfigProvider.instance().config.getLogoResId());
        // Each link is built as an anchor, for example "<a href='URL'>Terms of Service</a>". The
        // two anchors fill the placeholders of dialog_login_term in that order: terms first, then
        // privacy.
        this.term.setText(Html.fromHtml(D(LoginStringIds.dialog_login_term, String.format("<a href='%s'>%s</a>", AppConfigProvider.instance().config.getTermsUrl(), C(LoginStringIds.dialog_login_terms_of_service)), String.format("<a href='%s'>%s</a>", AppConfigProvider.instance().config.getPrivacyUrl(), C(LoginStringIds.dialog_login_privacy_policy)))));
        // Without LinkMovementMethod the anchors are drawn but do not respond to taps.
        this.term.setMovementMethod(LinkMovementMethod.getInstance());
        i_2.a_2 builder = new i_2.a_2(n());
        builder.b(view);
        return builder.c();
    }
}
