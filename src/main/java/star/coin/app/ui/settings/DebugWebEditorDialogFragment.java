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

import fa.WebDialogKeyListener;

import ha.DialogHelper;

import star.coin.app.ui.web.WheelWebViewActivity;

import w9.AppGraphHolder;

import x9.PreferenceStore;

/**
 * Debug dialog that opens any entered address in WheelWebViewActivity and remembers it.
 */
public class DebugWebEditorDialogFragment extends DialogFragment {
    public static final int DEFAULT_CODE = 0;

    @BindView(DialogIds.dialog_fragment_debug_web_editor_edit_text) public EditText input;
    public PreferenceStore prefs;

    @Override
    public final void T() {
        super.T();

        Dialog dialog = this.x0;
        if (null != dialog) {
            dialog.setOnKeyListener(new WebDialogKeyListener(this, 0));
        }
    }

    @Override
    @NonNull
    public final Dialog t0(Bundle savedInstanceState) {
        // Without n() there is nothing to inject or bind, so prefs and input stay unset.
        if (n() == null) return super.t0(savedInstanceState);

        ((AppGraphHolder) n().getApplicationContext()).component()
            .injectDebugWebEditor(this);

        // Injection must come first, because prefs is read below.
        View view = View.inflate(n(), LayoutIds.dialog_fragment_debug_web_editor, null);

        ButterKnife.bind(
            this,
            view);

        // Pre-fills the last address only when one was stored.
        if (prefs.getString("debugging_web_url") != null) {
            this.input.setText(prefs.getString("debugging_web_url"));
        }

        return (new AlertDialog.Builder(n())).b(view).c();
    }

    @OnClick(DialogIds.dialog_fragment_debug_web_editor_jump)
    public void onJumpClick() {
        if (q() == null) return;

        String url = this.input.getText().toString();

        // Only emptiness is checked; any other text is saved and opened as is.
        if (TextUtils.isEmpty(url)) {
            DialogHelper.showMessage(
                q(),
                "Input is invalid");
            return;
        }

        // Saved before launching, so the next opening of this dialog pre-fills it.
        this.prefs.putString("debugging_web_url", url);

        WheelWebViewActivity.start(
            q(),
            url);

        DialogHelper.dismissDialog(this);
    }

}
