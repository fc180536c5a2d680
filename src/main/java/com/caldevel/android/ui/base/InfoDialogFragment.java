/*
 * Simple alert dialog: show() puts the title and message into the fragment's arguments and
 * displays it under TAG, and onCreateDialog reads them back to build an AlertDialog.
 */
package com.caldevel.android.ui.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.caldevel.android.ui.utils.Constants;
import com.caldevel.android.ui.utils.UIUtils;

/**
 * A titled message with an OK button that closes it.
 */
public class InfoDialogFragment extends DialogFragment {

    public static final String TAG = "InfoDialogFragment";

    public static void show(FragmentManager fragmentManager, String title, String message) {
        // The text goes in arguments rather than fields because the framework keeps arguments when
        // it recreates the fragment, for example after rotation.
        Bundle args = new Bundle();
        args.putString(Constants.KEY_TITLE, title);
        args.putString(Constants.KEY_MESSAGE, message);

        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.setArguments(args);
        UIUtils.showDialogFragment(fragment, fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when none were set, so create this
        // fragment through show().
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(Constants.KEY_TITLE))
                .setMessage(args.getString(Constants.KEY_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
