/*
 * Handles shareTextViaDialog by copying dialog_title and text into a bundle and opening the share
 * sheet under "request_key_share_text_click"; the chosen channel later receives the text.
 */
package ka;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * shareTextViaDialog: shows the share sheet titled {@code dialog_title}; the app chosen there gets
 * {@code text}.
 */
public final class ShareTextViaDialogCommand extends UrlCommand {

    public ShareTextViaDialogCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        final Bundle args = new Bundle();
        // A missing parameter is stored as null, and a null text still reaches the share intent.
        for (String key : new String[] {"dialog_title", "text"}) {
            args.putString(key, param(key));
        }
        ShareChannelDialogFragment.show(host, "request_key_share_text_click", args);
    }
}
