/*
 * Runs one of three page commands, chosen by the type given at construction; any type other than 0
 * or 1 saves an image.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.shared.ImageSaveToGalleryHelper;
import com.caldevel.android.ui.utils.UIUtils;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import host.AdDialogFragment;

/**
 * showBannerAd (0): shows the banner of ad group {@code unit_id} for {@code placement} and keeps
 * polling it. showInterstitialAd (1): shows the loading dialog and then the interstitial of
 * {@code unit_id}. saveImageToGallery (2): saves {@code image_url} as {@code image_name} in the
 * public Pictures, asking for storage access where needed, and answers whether it was saved.
 */
public final class AdAction extends BridgeAction {
    private final int type;

    public AdAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host, int type) {
        super(activity, uri, host);
        this.type = type;
    }

    @Override
    public void execute() {
        if (type == 0) {
            // The unit id and placement are stored before loadBannerAd runs. adUnitId is also what
            // AdLifecycle.destroy and hideBannerAd later use to clear the banner.
            host.adViewModel.adUnitId = param("unit_id");
            host.adViewModel.placement = param("placement");
            host.loadBannerAd();
        } else if (type == 1) {
            // The loading dialog goes up first. The interstitial is then requested with a
            // WeakFragmentHolder around the host rather than the fragment itself.
            UIUtils.showDialogFragment(new AdDialogFragment(), host.getChildFragmentManager(), AdDialogFragment.TAG);
            host.interstitialAdManager.showInterstitialAd(activity, param("unit_id"), new WheelWebViewFragment.WeakFragmentHolder(host));
        } else {
            // Success answers onSaveImageToGalleryResult(true), failure answers false; a missing
            // image_url or image_name is passed on as null.
            host.imageSaveToGalleryHelper.saveImageOrRequestPermission(new ImageSaveToGalleryHelper.ImageDownloadListener() {
                @Override
                public void onImageDownloadSuccess(String imageFilePath) {
                    sendResult(true);
                }

                @Override
                public void onImageDownloadFailure() {
                    sendResult(false);
                }
            }, param("image_url"), param("image_name"));
        }
    }
}
