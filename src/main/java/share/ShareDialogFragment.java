/*
 * Runs a round trip. show stores the request key in the arguments and shows the sheet.
 * onChannelSelected copies those arguments, adds the channel name, posts them as a fragment result
 * under the stored key, then dismisses. The page's listener has to be registered under the same
 * key in the same fragment manager.
 */
package share;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.caldevel.android.ui.share.ActionBean;
import com.caldevel.android.ui.utils.UIUtils;
import com.gallarel.android.ui.share.BottomShareDialogFragment;

/**
 * The share sheet of the share actions: the chosen channel goes back to the page as a fragment
 * result under the arguments' {@code request_key}, with the arguments (the text, or the image's URL
 * and name) and {@code channel}.
 */
public class ShareDialogFragment extends BottomShareDialogFragment {

    /** Shows the sheet in the page's fragment manager, where the page listens for the result. */
    public static void show(Fragment page, String requestKey, Bundle args) {
        // Written into the caller's bundle, which is changed. Kept in the arguments, the key
        // survives recreation of the sheet.
        args.putString("request_key", requestKey);
        final ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        UIUtils.showDialogFragment(fragment, page.getParentFragmentManager(), "share_channel");
    }

    @Override
    public void onChannelSelected(@NonNull ActionBean.Channel channel) {
        // A copy, so adding the channel leaves the fragment's own arguments unchanged.
        final Bundle result = new Bundle(requireArguments());
        result.putString("channel", channel.toString());
        // The sheet's parent manager is the page's parent manager that show used, so a listener
        // the page registered there receives this result.
        getParentFragmentManager().setFragmentResult(requireArguments().getString("request_key"), result);
        // Dismissed only after posting, while the fragment is still attached and can reach its
        // manager.
        UIUtils.safelyDismissDialogFragment(this);
    }
}
