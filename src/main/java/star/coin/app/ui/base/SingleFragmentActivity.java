package star.coin.app.ui.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import res.ColorIds;
import res.DialogIds;
import res.DimenIds;
import res.LayoutIds;

import common.BaseActivity;

/**
 * Hosts the single fragment from createFragment in fragment_container, below a styled toolbar.
 */
public abstract class SingleFragmentActivity extends BaseActivity {
    @BindView
    public Toolbar toolbar;

    @NonNull
    public abstract Fragment createFragment();

    @Override
    public int getLayoutResId() {
        return LayoutIds.activity_single_fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // toolbar is used right after this call, so it must already be bound here.
        super.onCreate(savedInstanceState);
        // 0 is View.VISIBLE.
        this.toolbar.setVisibility(0);
        this.toolbar.setTitleTextColor(a0.a_2.b(this, ColorIds.black_100));
        this.toolbar.setBackgroundColor(a0.a_2.b(this, ColorIds.white_100));
        View toolbar = this.toolbar;
        toolbar.setElevation(toolbar.getResources().getDimension(DimenIds.toolbar_elevation));
        A(this.toolbar);
        if (y() != null) {
            y().m(true);
        }
        // The fragment is added only on first creation. After recreation the restored fragment is
        // reused, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager manager = u();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            transaction.h(DialogIds.fragment_container, createFragment(), null, 1);
            transaction.d();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes the activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
