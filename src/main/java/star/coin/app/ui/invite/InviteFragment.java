/*
 * Invite tab web view fragment built the same way as the home tab: the URL goes into the
 * arguments, and the toolbar becomes the activity's action bar once the view exists. It inflates
 * menu_invite, whose rules item opens the referral rules web page. Every other item is passed to
 * the superclass.
 */
package star.coin.app.ui.invite;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.caldevel.android.ui.base.IToolbar;
import com.caldevel.android.ui.web.WheelWebViewFragment;

import star.coin.app.R;
import star.coin.app.ui.utils.Constants;

public class InviteFragment extends WheelWebViewFragment implements IToolbar {

    public static InviteFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.KEY_URL, url);

        InviteFragment fragment = new InviteFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // hasOptionMenu always returns true, so this branch always runs.
        if (hasOptionMenu()) {
            resetActivityToolbar();
        }
    }

    @Override
    protected boolean isTopBannerAd() {
        return true;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (hasOptionMenu()) {
            inflater.inflate(R.menu.menu_invite, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Without a context, the rules item is not consumed and goes to the superclass instead.
        if (item.getItemId() == R.id.menu_item_rules && getContext() != null) {
            startWebViewActivity(apiManager.getWebReferralRule());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getToolbarTitleColor() {
        // Falls back to 0, a transparent color, when the fragment is not attached.
        return getContext() != null ? ContextCompat.getColor(getContext(), R.color.black_100) : 0;
    }

    @Override
    public void resetActivityToolbar() {
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }
}
