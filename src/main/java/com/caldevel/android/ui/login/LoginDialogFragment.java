/*
 * Builds a non-cancelable login dialog whose title, logo and terms links come from BaseContext,
 * and reports the user's choice back to the parent fragment manager as a fragment result. The
 * caller passes a request key through newInstance. Both buttons and the back key publish a bundle
 * under that key and then dismiss the dialog: "is_positive" is true for Google sign-in and false
 * for close. Views are bound with ButterKnife in onCreateDialog, so the click handlers depend on
 * that bind having run.
 */
package com.caldevel.android.ui.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldevel.android.base.R;
import com.caldevel.android.base.R2;
import com.caldevel.android.ui.BaseContext;
import com.caldevel.android.ui.utils.UIUtils;
import com.caldevel.android.utils.JavaUtils;

public class LoginDialogFragment extends DialogFragment {

    public static final String TAG = "LoginDialogFragment";

    @BindView(R2.id.dialog_fragment_login_term) TextView term;
    @BindView(R2.id.dialog_fragment_login_title) TextView title;
    @BindView(R2.id.dialog_fragment_login_logo) ImageView logo;

    /**
     * The request key is kept in the arguments so it survives fragment recreation.
     * setCancelable(false) stops outside taps and default back handling from dismissing the
     * dialog, which is why onResume installs its own back-key listener.
     */
    public static LoginDialogFragment newInstance(String requestKey) {
        Bundle args = new Bundle();
        args.putString("request_key", requestKey);

        LoginDialogFragment fragment = new LoginDialogFragment();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without an activity there is no context to build the AlertDialog, so a plain default
        // dialog is returned and no views are bound.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        // setup views
        View view = View.inflate(getContext(), R.layout.dialog_fragment_login, null);
        ButterKnife.bind(this, view);

        // title
        title.setText(getString(R.string.dialog_login_title, BaseContext.getInstance().appName()));

        // logo
        logo.setImageResource(BaseContext.getInstance().loginLogo());

        // terms
        String termsOfService = getString(R.string.dialog_login_terms_of_service);
        String termsOfServiceUrl = BaseContext.getInstance().termsOfServiceUrl();
        // Each link becomes an HTML anchor, e.g. a url and the label "Terms" give <a
        // href='url'>Terms</a>. Both anchors are substituted into the term string before
        // Html.fromHtml parses it.
        String termsOfServiceLink = String.format("<a href='%s'>%s</a>", termsOfServiceUrl, termsOfService);
        String privacyPolicy = getString(R.string.dialog_login_privacy_policy);
        String privacyPolicyUrl = BaseContext.getInstance().privacyPolicyUrl();
        String privacyPolicyLink = String.format("<a href='%s'>%s</a>", privacyPolicyUrl, privacyPolicy);
        term.setText(Html.fromHtml(getString(R.string.dialog_login_term, termsOfServiceLink, privacyPolicyLink)));
        // LinkMovementMethod makes the anchors in the parsed text respond to taps. Without it the
        // links would render but do nothing.
        term.setMovementMethod(LinkMovementMethod.getInstance());

        // create
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
    }

    @OnClick(R2.id.dialog_fragment_login_close_button)
    void onCloseClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_positive", false);
        // The result goes to whichever listener registered this request key on the parent fragment
        // manager. The key is read from the arguments and passed through ensureNonNull first.
        getParentFragmentManager().setFragmentResult(JavaUtils.ensureNonNull(getRequestKey()), bundle);
        UIUtils.safelyDismissDialogFragment(this);
    }

    @OnClick(R2.id.dialog_fragment_login_google_sign_in_button)
    void onGoogleSignInClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_positive", true);
        getParentFragmentManager().setFragmentResult(JavaUtils.ensureNonNull(getRequestKey()), bundle);
        UIUtils.safelyDismissDialogFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The listener acts on ACTION_UP only, so one back press (down then up) calls
            // onCloseClick once. Returning true consumes the event, so the back key sends the same
            // negative result as the close button.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    onCloseClick();
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Returns null when no arguments were set, e.g. when the fragment was created without
     * newInstance.
     */
    private String getRequestKey() {
        return getArguments() != null ? getArguments().getString("request_key") : null;
    }
}
