/*
 * Carries a share through two steps. show stores the request key in the arguments and opens the
 * sheet in the page's parent fragment manager. onChannelSelected copies the arguments, adds the
 * channel and sets the bundle as the fragment result under that key. The page's listener then
 * calls shareText or shareImage with that result. Both end in send, which targets a known
 * messaging app's package or falls back to the system chooser.
 */
package ka;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.caldevel.android.common.utils.CrashUtils;
import com.caldevel.android.ui.share.ActionBean;
import com.caldevel.android.ui.share.BottomShareDialogFragment;
import com.caldevel.android.ui.shared.ImageDownloadHelper;
import com.caldevel.android.ui.utils.UIUtils;

import java.io.File;

/**
 * The share sheet of the share commands: the chosen channel goes back to the web page as a
 * fragment result under the arguments' {@code request_key}, with the arguments (the text, or the
 * image's URL and name) and {@code channel}. The static methods then share to that channel's app.
 */
public class ShareChannelDialogFragment extends BottomShareDialogFragment {

    /**
     * Shows the sheet in the page's fragment manager, where the page listens for the result.
     */
    public static void show(Fragment page, String requestKey, Bundle args) {
        // The key is written into the caller's own bundle, which then becomes the fragment's
        // arguments.
        args.putString("request_key", requestKey);
        final ShareChannelDialogFragment fragment = new ShareChannelDialogFragment();
        fragment.setArguments(args);
        // The dialog's parent manager is the page's parent manager, so the page has to listen for
        // the result there.
        UIUtils.showDialogFragment(fragment, page.getParentFragmentManager(), "share_channel");
    }

    @Override
    public void onChannelSelected(@NonNull ActionBean.Channel channel) {
        // Copying the arguments keeps the text or image fields, dialog_title and request_key in
        // the result next to channel.
        final Bundle result = new Bundle(requireArguments());
        // The channel travels as its toString, which fromString in send reads back.
        result.putString("channel", channel.toString());
        getParentFragmentManager().setFragmentResult(requireArguments().getString("request_key"), result);
        // Dismissal comes after the result is set, so the result is already delivered to the
        // manager.
        UIUtils.safelyDismissDialogFragment(this);
    }

    public static void shareText(Activity activity, Bundle result) {
        // Without an activity there is nothing to start from, so the method returns silently.
        if (activity == null) return;
        // A null text still sends the intent, with a null EXTRA_TEXT.
        send(activity, new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, result.getString("text")),
                result.getString("channel"));
    }

    /**
     * Downloads the image first; a failed download shares nothing.
     */
    public static void shareImage(Activity activity, Bundle result) {
        if (activity == null) return;
        // The image is downloaded to a local file first, so the receiving app gets a file rather
        // than the URL.
        new ImageDownloadHelper().downloadImage(activity, new ImageDownloadHelper.ImageDownloadListener() {
            @Override
            public void onImageDownloadSuccess(String imageFilePath) {
                // The file is exposed through the app's FileProvider under the authority
                // "<package>.fileprovider". Its path must lie in a directory that provider
                // declares, or getUriForFile throws IllegalArgumentException.
                final Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(imageFilePath));
                // The read grant lets the chosen app open the content URI.
                send(activity, new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), result.getString("channel"));
            }

            // A failed download ends silently, and the page is not told.
            @Override
            public void onImageDownloadFailure() {
            }
        }, result.getString("image_url"), result.getString("image_name"));
    }

    private static void send(Activity activity, Intent intent, String channel) {
        // String.valueOf turns a missing channel into "null" before fromString reads it.
        switch (ActionBean.Channel.fromString(String.valueOf(channel))) {
            case WHATSAPP: intent.setPackage("com.whatsapp"); break;
            case FACEBOOK_MESSENGER: intent.setPackage("com.facebook.orca"); break;
            case TELEGRAM: intent.setPackage("org.telegram.messenger"); break;
            case LINE: intent.setPackage("jp.naver.line.android"); break;
            // Any other channel opens the system chooser with no title.
            default: intent = Intent.createChooser(intent, null);
        }
        try {
            // If a pinned app is not installed, startActivity throws ActivityNotFoundException.
            // That exception is only logged, so the share does nothing.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashUtils.logException(e);
        }
    }
}
