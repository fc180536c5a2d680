/*
 * Shows a non-cancelable confirmation dialog whose message, button text and request key come from
 * the arguments that newInstance sets. The confirm button, the close button and the Back key all
 * end it the same way. A Bundle with "is_positive" (true only for confirm) is posted to the parent
 * FragmentManager under the request key, then the dialog is dismissed. Callers create it with
 * newInstance, show it, and listen for the fragment result on that key.
 */
package star.coin.app.ui.base;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import res.DialogIds;
import res.LayoutIds;
import res.StyleIds;

import com.caldevel.android.ui.utils.UIUtils;

import com.caldevel.android.ui.BaseContext;

import android.view.KeyEvent;

public class ConfirmDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * ButterKnife.bind in onCreateDialog fills both fields. They stay null if that method falls
     * back to the default dialog.
     */
    @BindView(DialogIds.dialog_fragment_confirm_button)
    public Button confirmButton;
    @BindView(DialogIds.dialog_fragment_confirm_message)
    public TextView message;

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The lambda is set on every resume and replaces any earlier key listener on the same
            // dialog.
            dialog.setOnKeyListener((d, keyCode, event) -> {
                // Back acts as close.
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return false;
                // Only ACTION_UP counts, so one Back press closes once. The ACTION_DOWN event
                // returns false and is left to the dialog's own handling.
                onCloseClick();
                return true;
            });
        }
    }

    @OnClick(DialogIds.dialog_fragment_confirm_close_button)
    public void onCloseClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_positive", false);
        // Missing arguments or a missing "request_key" falls back to "", so the result goes out under
        // the empty key.
        String requestKey = getArguments() != null ? getArguments().getString("request_key") : null;
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey, bundle);
        // getParentFragmentManager needs the fragment to still be attached, so the result is set
        // before dismissing.
        UIUtils.safelyDismissDialogFragment(this);
    }

    @OnClick(DialogIds.dialog_fragment_confirm_button)
    public void onConfirmClick() {
        Bundle bundle = new Bundle();
        // This is the same result shape as onCloseClick with the flag set to true, so the receiver
        // tells the outcomes apart only by this value.
        bundle.putBoolean("is_positive", true);
        String requestKey = getArguments() != null ? getArguments().getString("request_key") : null;
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey, bundle);
        UIUtils.safelyDismissDialogFragment(this);
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Unlike the login dialog, this one also falls back without arguments, because the message
        // and button text come from it.
        if (getActivity() == null || getArguments() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        View view = View.inflate(getContext(), LayoutIds.dialog_fragment_confirm, null);
        ButterKnife.bind(this, view);
        // A missing "message" or "button_text" key yields null, and TextView.setText shows null as
        // empty text.
        this.message.setText(getArguments() != null ? getArguments().getString("message") : null);
        this.confirmButton.setText(getArguments() != null ? getArguments().getString("button_text") : null);
        // The tint is one color from the shared BaseContext, applied to every button state through
        // ColorStateList.valueOf.
        this.confirmButton.setBackgroundTintList(ColorStateList.valueOf(BaseContext.getInstance().confirmButtonBackgroundTint()));
        // The dialog uses StyleIds.ConfirmDialogStyle as its theme instead of the activity's
        // default.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), StyleIds.ConfirmDialogStyle);
        builder.setView(view);
        return builder.create();
    }

    @NonNull
    public static ConfirmDialogFragment newInstance(@NonNull String message, @NonNull String buttonText, @NonNull String requestKey) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("button_text", buttonText);
        bundle.putString("request_key", requestKey);
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        confirmDialogFragment.setArguments(bundle);
        confirmDialogFragment.setCancelable(false);
        return confirmDialogFragment;
    }
}
