/*
 * Shows a dialog that cannot be cancelled, for editing the custom server API address, prefilled
 * from apiManager. Setup mirrors the debug web editor: onCreateDialog injects apiManager through
 * the application's component, inflates the layout and binds input. Apply accepts the text only
 * when it fully matches Android's web URL pattern, stores it in apiManager, sends a fragment
 * result to the parent fragment manager and dismisses. The result is a bundle with "is_positive"
 * true, keyed by the request key passed to newInstance. The back key, handled in onResume, sends
 * the same result and dismisses without storing the text.
 */
package com.caldevel.android.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldevel.android.base.R;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.ui.dagger.BaseComponentProvider;
import com.caldevel.android.ui.utils.UIUtils;
import com.caldevel.android.utils.JavaUtils;

import javax.inject.Inject;

public class ServerEditorDialogFragment extends DialogFragment {

    public static final String TAG = "ServerEditorDialogFragment";

    /**
     * Arguments key under which newInstance keeps the caller's request key.
     */
    private static final String KEY_REQUEST_KEY = "request_key";


    /**
     * requestKey is the key a listener on the parent fragment manager must register with to
     * receive this dialog's result.
     */
    public static ServerEditorDialogFragment newInstance(String requestKey) {
        Bundle args = new Bundle();
        args.putString(KEY_REQUEST_KEY, requestKey);

        ServerEditorDialogFragment fragment = new ServerEditorDialogFragment();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }


    @BindView(R.id.dialog_fragment_server_editor_edit_text)
    EditText input;

    @Inject
    ApiManager apiManager;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without an activity it returns a plain dialog with no injection or binding, so input and
        // apiManager stay null.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        // The application context must implement BaseComponentProvider; injection must precede the
        // apiManager use below.
        BaseComponentProvider app = (BaseComponentProvider) getActivity().getApplicationContext();
        app.provideBaseComponent().inject(this);

        View customView = View.inflate(getActivity(),
                R.layout.dialog_fragment_server_editor, null);
        ButterKnife.bind(this, customView);

        // Shows the currently stored custom address so the user edits it rather than retyping.
        input.setText(apiManager.getCustomServerApi());

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(customView)
                .create();

        return alertDialog;
    }

    @OnClick(R.id.dialog_fragment_server_editor_apply)
    void onApplyClick() {
        // No context once detached; the tap is ignored.
        if (getContext() == null) {
            return;
        }

        // This local shadows the input field; the field is read through this.input.
        String input = this.input.getText().toString();
        // The whole text must match, not just contain, a URL; e.g. "hello world" fails because of
        // the space, and nothing is stored.
        if (!Patterns.WEB_URL.matcher(input).matches()) {
            UIUtils.showShortToast(getContext(), "Input is invalid");
            return;
        }

        // Stored before the result is sent, so a listener reacting to it sees the new value.
        this.apiManager.setCustomServerApi(input);

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_positive", true);
        // The parent fragment manager hands this bundle to the listener registered under the same
        // request key.
        getParentFragmentManager().setFragmentResult(JavaUtils.ensureNonNull(getRequestKey()), bundle);
        UIUtils.safelyDismissDialogFragment(this);
    }

    private String getRequestKey() {
        // Null when the fragment has no arguments or the key was never put.
        return getArguments() != null ? getArguments().getString(KEY_REQUEST_KEY) : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // ACTION_UP only, so a single press sends the result once.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_positive", true);
                    // Same result as apply, but the edited text is not stored.
                    getParentFragmentManager().setFragmentResult(JavaUtils.ensureNonNull(getRequestKey()), bundle);
                    UIUtils.safelyDismissDialogFragment(this);
                    return true;
                }
                return false;
            });
        }
    }
}
