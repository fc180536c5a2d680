/*
 * Login dialog that shows the brand title, logo and terms links, and reports the user's choice to
 * the parent fragment manager as a fragment result. Each button puts is_positive into a Bundle,
 * true for sign-in and false for close. It sends that Bundle under the request_key argument and
 * then dismisses the dialog.
 */
package com.gallarel.android.signin.google;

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

import login.DialogKeyListener;
import login.R;

import config.ConfigProvider;

import com.caldevel.android.ui.utils.UIUtils;

public class LoginDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.dialog_fragment_login_logo)
    public ImageView logo;
    @BindView(R.id.dialog_fragment_login_title)
    public TextView title;
    @BindView(R.id.dialog_fragment_login_term)
    public TextView term;

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an attached activity there is no context for the custom builder, so the default
        // dialog is returned.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        final View view = View.inflate(getContext(), R.layout.dialog_fragment_login, null);
        // Binding fills title, logo and term and attaches the button listeners. The lines below
        // would hit null views if this step ran later.
        ButterKnife.bind(this, view);

        title.setText(getString(R.string.dialog_login_title, ConfigProvider.getInstance().brand.getTitle()));
        logo.setImageResource(ConfigProvider.getInstance().brand.getLogoResId());
        // The terms string receives two HTML anchors, one pointing to the terms of service URL and
        // one to the privacy policy URL. Each anchor is labelled with its own string resource.
        term.setText(Html.fromHtml(getString(R.string.dialog_login_term,
                String.format("<a href='%s'>%s</a>", ConfigProvider.getInstance().brand.getTermsOfServiceUrl(), getString(R.string.dialog_login_terms_of_service)),
                String.format("<a href='%s'>%s</a>", ConfigProvider.getInstance().brand.getPrivacyPolicyUrl(), getString(R.string.dialog_login_privacy_policy)))));
        // Without LinkMovementMethod the anchors show as styled text, but taps do not follow them.
        term.setMovementMethod(LinkMovementMethod.getInstance());

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);

        return builder.create();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (getDialog() != null) {
            // This is set in onResume because the dialog exists only after onCreateDialog. It is
            // set again on each resume.
            getDialog().setOnKeyListener(new DialogKeyListener(this));
        }
    }

    @OnClick(R.id.dialog_fragment_login_google_sign_in_button)
    public void onGoogleSignInClick() {
        final Bundle result = new Bundle();
        result.putBoolean("is_positive", true);
        final Bundle arguments = getArguments();
        final String requestKey = arguments != null ? arguments.getString("request_key") : null;
        // With no arguments or no request_key, the result goes under the empty key. For a
        // request_key of login, the parent receives the key login with is_positive true.
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey, result);
        UIUtils.safelyDismissDialogFragment(this);
    }

    @OnClick(R.id.dialog_fragment_login_close_button)
    public void onCloseClick() {
        final Bundle result = new Bundle();
        result.putBoolean("is_positive", false);
        final Bundle arguments = getArguments();
        final String requestKey = arguments != null ? arguments.getString("request_key") : null;
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey, result);
        UIUtils.safelyDismissDialogFragment(this);
    }
}
