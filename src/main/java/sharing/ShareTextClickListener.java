/*
 * Turns a share sheet result into a text share from the web page's activity. The whole result
 * bundle is passed on, holding the text and the chosen channel.
 */
package sharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import ka.ShareChannelDialogFragment;

/**
 * The page's text share: the app of the channel picked in the share sheet gets the text.
 */
public final class ShareTextClickListener implements FragmentResultListener {
    private final WheelWebViewFragment fragment;

    public ShareTextClickListener(WheelWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        // The request key is not checked, so any key routed here is treated as a text share.
        ShareChannelDialogFragment.shareText(fragment.getActivity(), result);
    }
}
