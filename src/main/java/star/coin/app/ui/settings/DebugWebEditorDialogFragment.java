/*
 * Debug dialog that accepts any non-empty address, remembers it in BasePreferencesManager and
 * opens it in WheelWebViewActivity. onCreateDialog injects prefs through the app graph, binds the
 * layout and pre-fills the last saved address. onResume makes Back dismiss the dialog. Unlike the
 * server editor, it does no URL check and posts no fragment result.
 */
package star.coin.app.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import d9.DialogIds;
import d9.LayoutIds;

import android.view.KeyEvent;

import com.caldevel.android.ui.utils.UIUtils;

import com.caldevel.android.ui.web.WheelWebViewActivity;

import w9.AppGraphHolder;

import com.caldevel.android.ui.data.BasePreferencesManager;

public class DebugWebEditorDialogFragment extends DialogFragment {
    public static final int DEFAULT_CODE = 0;

    @BindView(DialogIds.dialog_fragment_debug_web_editor_edit_text) public EditText input;
    /**
     * Set by injectDebugWebEditor in onCreateDialog. It is used both to pre-fill the field and to
     * save the address.
     */
    public BasePreferencesManager prefs;

    @Override
    public final void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setOnKeyListener((d, keyCode, event) -> {
                // Back dismisses, with no result.
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return false;
                UIUtils.safelyDismissDialogFragment(this);
                return true;
            });
        }
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity there is nothing to inject or bind, so prefs and input stay unset.
        if (getActivity() == null) return super.onCreateDialog(savedInstanceState);

        ((AppGraphHolder) getActivity().getApplicationContext()).component()
            .injectDebugWebEditor(this);

        View view = View.inflate(getActivity(), LayoutIds.dialog_fragment_debug_web_editor, null);

        ButterKnife.bind(
            this,
            view);

        // When nothing has been saved yet, the field keeps whatever text the layout gives it.
        if (prefs.getDebuggingWebUrl() != null) {
            this.input.setText(prefs.getDebuggingWebUrl());
        }

        return (new AlertDialog.Builder(getActivity())).setView(view).create();
    }

    @OnClick(DialogIds.dialog_fragment_debug_web_editor_jump)
    public void onJumpClick() {
        if (getContext() == null) return;

        String url = this.input.getText().toString();

        // Only empty text is refused. Any other string, URL-shaped or not, is saved and opened.
        if (TextUtils.isEmpty(url)) {
            UIUtils.showShortToast(
                getContext(),
                "Input is invalid");
            return;
        }

        // Saved before the page opens, so the next time the dialog is created it shows this
        // address.
        this.prefs.setDebuggingWebUrl(url);

        WheelWebViewActivity.start(
            getContext(),
            url, null, null);

        UIUtils.safelyDismissDialogFragment(this);
    }

}
