package star.coin.app.ui.settings;

import y1.b_2;

/**
 * Forwards the apply button click to WebEditorDialogFragment.
 */
public final class WebApplyClickListener extends b_2 {
    public final WebEditorDialogFragment fragment;

    public WebApplyClickListener(
        final WebEditorDialogFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.onApplyClick();
    }
}
