/*
 * Back key handling shared by the editor dialogs and, through FragmentKeyListener, by other dialog
 * fragments. A mode number decides whether a fragment result is posted before the dialog is
 * dismissed.
 */
package dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.caldevel.android.ui.utils.UIUtils;

/**
 * Back key listener of the editor dialogs. On releasing Back, mode 1 (debug web editor) only
 * dismisses; mode 2 (web editor) first reports is_positive=true under the "request_key"
 * argument (or ""), without saving the input.
 */
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    private final DialogFragment fragment;
    private final int mode;

    public DialogKeyListener(DialogFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release is acted on, so one press dismisses once. Every other key event returns
        // false and keeps its default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        if (mode == 2) {
            Bundle result = new Bundle();
            result.putBoolean("is_positive", true);
            // setFragmentResult needs a non-null key, so a missing arguments bundle or request_key
            // is replaced instead of being passed on.
            Bundle arguments = fragment.getArguments();
            String requestKey = arguments != null ? arguments.getString("request_key") : null;
            // The result goes to the parent FragmentManager, which the screen that opened the
            // dialog can listen on. It is posted before dismissal, while the fragment is still
            // attached, because getParentFragmentManager throws on a detached fragment.
            fragment.getParentFragmentManager().setFragmentResult(requestKey != null ? requestKey : "", result);
        }
        // Any mode other than 2 skips the result and only dismisses.
        UIUtils.safelyDismissDialogFragment(fragment);
        return true;
    }
}
