package star.coin.app.ui.settings;

import y1.b_2;

/**
 * Forwards the apply button click to ServerEditorDialogFragment.
 */
public final class ServerApplyClickListener extends b_2 {
    public final ServerEditorDialogFragment fragment;

    public ServerApplyClickListener(
        final ServerEditorDialogFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.onApplyClick();
    }
}
