/*
 * Opens the share dialog over the host with the page's title and text in a Bundle, under the text
 * share request key.
 */
package bridge;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import share.ShareDialogFragment;

/**
 * shareTextViaDialog: shows the share sheet titled {@code dialog_title}; the app chosen there gets
 * {@code text}.
 */
public final class ShareTextAction extends BridgeAction {
    public ShareTextAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        final Bundle args = new Bundle();
        args.putString("dialog_title", param("dialog_title"));
        args.putString("text", param("text"));
        // This request key differs from ShareImageAction's, so each share kind reaches the dialog
        // under its own key.
        ShareDialogFragment.show(host, "request_key_share_text_click", args);
    }
}
