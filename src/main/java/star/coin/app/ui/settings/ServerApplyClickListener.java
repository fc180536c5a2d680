/*
 * Click listener for the server editor's apply button. DebouncingOnClickListener drops rapid
 * repeat clicks, and each click it lets through calls the fragment's onApplyClick.
 */
package star.coin.app.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ServerApplyClickListener extends DebouncingOnClickListener {
    public final ServerEditorDialogFragment fragment;

    public ServerApplyClickListener(
        final ServerEditorDialogFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onApplyClick();
    }
}
