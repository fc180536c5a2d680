/*
 * Copies the page's three share parameters into a Bundle and opens the share dialog over the host
 * with them, under the image share request key.
 */
package bridge;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import share.ShareDialogFragment;

/**
 * shareImageViaDialog: shows the share sheet titled {@code dialog_title}; the app chosen there gets
 * the image at {@code image_url}, saved as {@code image_name}.
 */
public final class ShareImageAction extends BridgeAction {
    public ShareImageAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        final Bundle args = new Bundle();
        // A parameter the page left out goes in as a null string under its key.
        for (String key : new String[] {"dialog_title", "image_url", "image_name"}) {
            args.putString(key, param(key));
        }
        ShareDialogFragment.show(host, "request_key_share_image_click", args);
    }
}
