/*
 * Click listener for the debug editor's jump button. DebouncingOnClickListener drops rapid repeat
 * clicks, and each click it lets through calls the fragment's onJumpClick.
 */
package star.coin.app.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DebugJumpClickListener extends DebouncingOnClickListener {
    public final DebugWebEditorDialogFragment fragment;

    public DebugJumpClickListener(
        final DebugWebEditorDialogFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onJumpClick();
    }
}
