package com.caldevel.android.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldevel.android.base.R;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.ui.dagger.BaseComponentProvider;
import com.caldevel.android.ui.utils.Constants;
import com.caldevel.android.ui.utils.UIUtils;

import javax.inject.Inject;

/**
 * Edits the stored custom web API address and reports success through a fragment result.
 */
public class WebEditorDialogFragment extends DialogFragment {
    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.dialog_fragment_web_editor_edit_text) public EditText input;
    @Inject ApiManager apiManager;

    @Override
    public final void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onKey(keyCode, keyEvent));
        }
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity there is nothing to inject or bind, so the fields stay unset.
        if (getActivity() == null) return super.onCreateDialog(savedInstanceState);

        ((BaseComponentProvider) getActivity().getApplicationContext()).provideBaseComponent()
            .inject(this);

        View view = View.inflate(getActivity(), R.layout.dialog_fragment_web_editor, null);

        ButterKnife.bind(
            this,
            view);

        // Falls back to the staging address when nothing is stored yet.
        this.input.setText(apiManager.getCustomWebApi());

        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    @OnClick(R.id.dialog_fragment_web_editor_apply)
    public void onApplyClick() {
        if (getContext() == null) return;

        String input = this.input.getText().toString();

        // matches() requires the whole input to fit WEB_URL, not just a part of it.
        if (!Patterns.WEB_URL.matcher(input).matches()) {
            UIUtils.showShortToast(
                getContext(),
                "Input is invalid");
            return;
        }

        // The value is stored before the result is sent.
        this.apiManager.setCustomWebApi(input);

        Bundle result = new Bundle();
        // A result is sent only after a valid value was saved, so is_positive is always true.
        result.putBoolean(Constants.KEY_IS_POSITIVE, true);
        getParentFragmentManager().setFragmentResult(requestKey(), result);

        UIUtils.safelyDismissDialogFragment(this);
    }

    /**
     * Returns the request_key argument, or an empty key when there are no arguments or no such
     * entry.
     */
    private String requestKey() {
        Bundle arguments = getArguments();
        String key = arguments != null ? arguments.getString(Constants.KEY_REQUEST_KEY) : null;
        return key == null ? "" : key;
    }

    // Back, like Apply, reports is_positive=true, but leaves the stored address unchanged.
    private boolean onKey(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) return false;
        Bundle result = new Bundle();
        result.putBoolean(Constants.KEY_IS_POSITIVE, true);
        getParentFragmentManager().setFragmentResult(requestKey(), result);
        UIUtils.safelyDismissDialogFragment(this);
        return true;
    }
}
