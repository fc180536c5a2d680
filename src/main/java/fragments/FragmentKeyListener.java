/*
 * Maps this class's mode numbers onto the parent listener's: 0 becomes 2 (post a result, then
 * dismiss), and any other value becomes 1 (dismiss only).
 */
package fragments;

import androidx.fragment.app.DialogFragment;

import dialogs.DialogKeyListener;

/**
 * Back key listener of the server editor (mode 0: reports is_positive=true, then dismisses) and
 * of the share sheet (mode 1: dismisses).
 */
public final class FragmentKeyListener extends DialogKeyListener {
    public FragmentKeyListener(DialogFragment fragment, int mode) {
        super(fragment, mode == 0 ? 2 : 1);
    }
}
