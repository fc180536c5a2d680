/*
 * Handles copyToClipboard by placing the text parameter on the system clipboard as plain text and
 * confirming with a short toast; nothing is answered to the page.
 */
package ka;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.utils.UIUtils;
import com.caldevel.android.ui.web.WheelWebViewFragment;

import star.coin.app.R;

/**
 * copyToClipboard: puts {@code text} on the clipboard and says so in a toast.
 */
public final class CopyToClipboardCommand extends UrlCommand {

    public CopyToClipboardCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        final ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing text parameter copies an empty string instead of null; "text" is only the
        // clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", param("text") == null ? "" : param("text")));
        // The toast shows even when the copied text is empty.
        UIUtils.showShortToast(activity, R.string.toast_copied);
    }
}
