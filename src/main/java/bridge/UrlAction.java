/*
 * Runs one of two page requests, picked by type: 1 opens a URL outside the app through UIUtils.
 * Any other value copies text to the system clipboard and confirms with a short toast.
 */
package bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.utils.UIUtils;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import star.coin.app.R;

/**
 * copyToClipboard (0): puts {@code text} on the clipboard and says so in a toast.
 * openUrlWithExternalBrowser (1): opens {@code url} in Chrome, else in any browser.
 */
public final class UrlAction extends BridgeAction {
    private final int type;

    public UrlAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host, int type) {
        super(activity, uri, host);
        this.type = type;
    }

    @Override
    public void execute() {
        if (type == 1) {
            // A missing or empty url is ignored, so no intent is built.
            if (!TextUtils.isEmpty(param("url"))) UIUtils.openUrlWithIntent(activity, param("url"));
            return;
        }
        final ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing text parameter copies an empty string instead of passing null to the clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", param("text") == null ? "" : param("text")));
        UIUtils.showShortToast(activity, R.string.toast_copied);
    }
}
