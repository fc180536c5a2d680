/*
 * Lets the user view and replace the custom server API address that ApiManager keeps.
 * onCreateDialog injects the manager through the app graph, binds the layout and pre-fills the
 * stored address. onResume hooks Back so it posts a positive result too. On Apply the text is
 * validated as a web URL, stored, and reported under the caller's request key before the dialog is
 * dismissed. Injection and binding must happen before prefs or input are used.
 */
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

import com.caldevel.android.ui.utils.UIUtils;

import java.util.regex.Matcher;

import android.view.KeyEvent;

import com.caldevel.android.data.ApiManager;

import w9.AppGraphHolder;

public class ServerEditorDialogFragment extends DialogFragment {
    public static final int DEFAULT_CODE = 0;

    @BindView(DialogIds.dialog_fragment_server_editor_edit_text) public EditText input;
    /**
     * Holds an ApiManager despite its name. It is set by injectServerEditor in onCreateDialog and
     * stays null before that.
     */
    public ApiManager prefs;

    @Override
    public final void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setOnKeyListener((d, keyCode, event) -> {
                // Back sends the same positive result as Apply, leaving the stored value as it is.
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return false;
                Bundle result = new Bundle();
                result.putBoolean("is_positive", true);
                getParentFragmentManager().setFragmentResult(requestKey(), result);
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
            .injectServerEditor(this);

        View view = View.inflate(getActivity(), LayoutIds.dialog_fragment_server_editor, null);

        ButterKnife.bind(
            this,
            view);

        // Shows the address currently stored, so the user edits it rather than typing it from
        // scratch.
        this.input.setText(prefs.getCustomServerApi());

        return (new AlertDialog.Builder(getActivity())).setView(view).create();
    }

    @OnClick(DialogIds.dialog_fragment_server_editor_apply)
    public void onApplyClick() {
        // A click can land after detach. With no context the method returns before touching prefs
        // or the result.
        if (getContext() == null) return;

        String input = this.input.getText().toString();

        // matches() checks the whole text, so an address with extra words around it is rejected
        // and nothing is stored.
        Matcher urlMatcher = Patterns.WEB_URL.matcher(input);
        if (!urlMatcher.matches()) {
            UIUtils.showShortToast(
                getContext(),
                "Input is invalid");
            return;
        }

        // Stored before the result is posted, so the listener reading the result finds the new
        // server address in place.
        this.prefs.setCustomServerApi(input);

        Bundle result = new Bundle();
        result.putBoolean("is_positive", true);
        // Delivered only to a listener registered on the parent fragment manager under the same
        // request key.
        getParentFragmentManager().setFragmentResult(requestKey(), result);

        UIUtils.safelyDismissDialogFragment(this);
    }

    /**
     * Reads request_key from the arguments. If there are no arguments or the key is missing, it
     * returns the empty key instead of null.
     */
    private String requestKey() {
        BaseBundle arguments = getArguments();
        String key = arguments != null ? arguments.getString("request_key") : null;
        return key == null ? "" : key;
    }
}
