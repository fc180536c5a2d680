/*
 * Handles saveImageToGallery by giving image_url and image_name to the host's shareHelper together
 * with a listener. The page's true or false answer comes later from that listener, not from
 * execute.
 */
package ka;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.shared.ImageSaveToGalleryHelper;
import com.caldevel.android.ui.web.WheelWebViewFragment;

/**
 * saveImageToGallery: saves the image at {@code image_url} as {@code image_name} in the public
 * Pictures, asking for storage access where needed, and answers whether it was saved.
 */
public final class SaveImageToGalleryCommand extends UrlCommand {

    public SaveImageToGalleryCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        host.shareHelper.saveImageOrRequestPermission(new ImageSaveToGalleryHelper.ImageDownloadListener() {
            @Override
            public void onImageDownloadSuccess(String imageFilePath) {
                // The saved file's path is not passed on; the page only learns that the save
                // worked.
                sendResult(true);
            }

            @Override
            public void onImageDownloadFailure() {
                // A failed download answers false.
                sendResult(false);
            }
        }, param("image_url"), param("image_name"));
    }
}
