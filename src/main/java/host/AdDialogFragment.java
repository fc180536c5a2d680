/*
 * Dialog fragment whose whole content is an indeterminate ProgressBar and which the user cannot
 * dismiss.
 */
package host;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * The modal spinner a page shows while a full-screen ad loads.
 */
public class AdDialogFragment extends DialogFragment {
    public static final String TAG = "AdDialogFragment";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Setting the fragment as not cancelable blocks Back and outside taps, so only code can
        // close the dialog; TAG is the name it is found by.
        setCancelable(false);
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(new ProgressBar(requireContext()));
        return dialog;
    }
}
