package star.coin.app.ui.settings;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Patterns;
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

import java.util.regex.Matcher;

import k9.SettingsStore;

import w9.AppGraphHolder;

/**
 * Edits the stored custom web API address and reports success through a fragment result.
 */
public class WebEditorDialogFragment extends DialogFragment {
    public static final int DEFAULT_CODE = 0;

    @BindView(DialogIds.dialog_fragment_web_editor_edit_text) public EditText input;
    public SettingsStore prefs;

    @Override
    public final void T() {
        super.T();

        Dialog dialog = this.x0;
        if (null != dialog) {
            dialog.setOnKeyListener(new WebDialogKeyListener(this, 1));
        }
    }

    @Override
    @NonNull
    public final Dialog t0(Bundle savedInstanceState) {
        // Without n() there is nothing to inject or bind, so prefs and input stay unset.
        if (n() == null) return super.t0(savedInstanceState);

        ((AppGraphHolder) n().getApplicationContext()).component()
            .injectWebEditor(this);

        View view = View.inflate(n(), LayoutIds.dialog_fragment_web_editor, null);

        ButterKnife.bind(
            this,
            view);

        // Falls back to the staging address when nothing is stored yet.
        this.input.setText(prefs.getString("custom_web_api", "https://web-staging.example"));

        return (new AlertDialog.Builder(n())).b(view).c();
    }

    @OnClick(DialogIds.dialog_fragment_web_editor_apply)
    public void onApplyClick() {
        if (q() == null) return;

        String input = this.input.getText().toString();

        Matcher urlMatcher = Patterns.WEB_URL.matcher(input);
        // matches() requires the whole input to fit WEB_URL, not just a part of it.
        if (!urlMatcher.matches()) {
            DialogHelper.showMessage(
                q(),
                "Input is invalid");
            return;
        }

        // The value is stored before the result is sent.
        this.prefs.putString("custom_web_api", input);

        Bundle result = new Bundle();
        // A result is sent only after a valid value was saved, so is_positive is always true.
        result.putBoolean("is_positive", true);
        u().setFragmentResult(requestKey(), result);

        DialogHelper.dismissDialog(this);
    }

    /**
     * Returns the request_key argument, or an empty key when there are no arguments or no such
     * entry.
     */
    private String requestKey() {
        BaseBundle arguments = this.f_4;
        String key = arguments != null ? arguments.getString("request_key") : null;
        return key == null ? "" : key;
    }
}
