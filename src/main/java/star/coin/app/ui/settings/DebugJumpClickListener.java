package star.coin.app.ui.settings;

import y1.b_2;

/**
 * Forwards the jump button click to the fragment it holds.
 */
public final class DebugJumpClickListener extends b_2 {
    public final DebugWebEditorDialogFragment fragment;

    public DebugJumpClickListener(
        final DebugWebEditorDialogFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.onJumpClick();
    }
}
