/*
 * Forwards each tap on a share action view to the bound share sheet, passing on only the channel
 * of the tapped ActionBean.
 */
package listeners;

import com.caldevel.android.ui.share.ActionBean;
import com.gallarel.android.ui.share.BottomShareDialogFragment;
import com.gallarel.android.ui.view.ActionView;

/**
 * Hands the channel of a tapped share button to the share sheet.
 */
public final class ShareChannelClickListener implements ActionView.ActionClickListener {
    private final BottomShareDialogFragment fragment;

    public ShareChannelClickListener(BottomShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(ActionBean actionBean) {
        // The rest of the ActionBean is dropped at this point.
        fragment.onChannelSelected(actionBean.channel);
    }
}
