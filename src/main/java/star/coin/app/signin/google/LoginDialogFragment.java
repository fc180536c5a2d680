/*
 * Shows a login prompt as a dialog with the app name in its title, a logo, and a terms line whose
 * links open the terms of service and privacy policy URLs. Both buttons end the dialog the same
 * way. The fragment posts a Bundle holding only "is_positive" (true for Google sign-in, false for
 * close) to the parent FragmentManager under the "request_key" argument, then dismisses itself. A
 * caller reads the choice by listening for that fragment result key. The fragment starts no
 * sign-in itself.
 */
package star.coin.app.signin.google;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldevel.android.ui.utils.UIUtils;

import login.DialogKeyListener;
import login.LoginLayoutIds;
import login.LoginStringIds;
import login.LoginViewIds;

import com.caldevel.android.ui.BaseContext;

public class LoginDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * ButterKnife.bind in onCreateDialog sets all three bound views. They stay null when that
     * method takes the no-activity branch.
     */
    @BindView(LoginViewIds.dialog_fragment_login_logo)
    public ImageView logo;
    @BindView(LoginViewIds.dialog_fragment_login_term)
    public TextView term;
    @BindView(LoginViewIds.dialog_fragment_login_title)
    public TextView title;

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The key listener is attached only when the dialog exists. If there is no dialog,
            // nothing is attached.
            dialog.setOnKeyListener(new DialogKeyListener(this));
        }
    }

    @OnClick(LoginViewIds.dialog_fragment_login_close_button)
    public void onCloseClick() {
        Bundle bundle = new Bundle();
        // A false flag means the user closed the dialog without choosing to sign in. The receiver
        // tells the two buttons apart only by this value.
        bundle.putBoolean("is_positive", false);
        // Missing arguments or a missing "request_key" falls back to "". The result is still sent, but
        // under the empty key.
        String requestKey = getArguments() != null ? getArguments().getString("request_key") : null;
        // getParentFragmentManager needs the fragment to still be attached, so the result is set
        // before the dismissal below.
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey, bundle);
        UIUtils.safelyDismissDialogFragment(this);
    }

    @OnClick(LoginViewIds.dialog_fragment_login_google_sign_in_button)
    public void onGoogleSignInClick() {
        Bundle bundle = new Bundle();
        // This is the same result shape as onCloseClick but with the flag set to true.
        bundle.putBoolean("is_positive", true);
        String requestKey = getArguments() != null ? getArguments().getString("request_key") : null;
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey, bundle);
        UIUtils.safelyDismissDialogFragment(this);
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity, the default dialog is returned and none of the bound views are filled.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        View view = View.inflate(getContext(), LoginLayoutIds.dialog_fragment_login, null);
        ButterKnife.bind(this, view);
        // The shared BaseContext supplies the app name as the title string's format argument.
        this.title.setText(getString(LoginStringIds.dialog_login_title, BaseContext.getInstance().appName()));
        this.logo.setImageResource(BaseContext.getInstance().loginLogo());
        // Each link is built as an anchor such as <a href='url'>label</a> from a configured URL
        // and a localized label. Both anchors are passed as format arguments to the term string,
        // and Html.fromHtml turns them into link spans.
        this.term.setText(Html.fromHtml(getString(LoginStringIds.dialog_login_term, String.format("<a href='%s'>%s</a>", BaseContext.getInstance().termsOfServiceUrl(), getString(LoginStringIds.dialog_login_terms_of_service)), String.format("<a href='%s'>%s</a>", BaseContext.getInstance().privacyPolicyUrl(), getString(LoginStringIds.dialog_login_privacy_policy)))));
        // Without LinkMovementMethod the link spans would still show, but taps on them would not
        // open anything.
        this.term.setMovementMethod(LinkMovementMethod.getInstance());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }
}
