/*
 * Base activity that hosts one fragment from createFragment under a styled toolbar whose up arrow
 * finishes the activity. The toolbar field must already be set when super.onCreate returns,
 * because onCreate uses it at once.
 */
package star.coin.app.ui.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import res.ColorIds;
import res.DialogIds;
import res.DimenIds;
import res.LayoutIds;

import androidx.core.content.ContextCompat;

import com.caldevel.android.ui.base.BaseActivity;

public abstract class SingleFragmentActivity extends BaseActivity {
    @BindView(DialogIds.toolbar)
    public Toolbar toolbar;

    @NonNull
    public abstract Fragment createFragment();

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_single_fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.toolbar.setVisibility(View.VISIBLE);
        this.toolbar.setTitleTextColor(ContextCompat.getColor(this, ColorIds.black_100));
        this.toolbar.setBackgroundColor(ContextCompat.getColor(this, ColorIds.white_100));
        this.toolbar.setElevation(this.toolbar.getResources().getDimension(DimenIds.toolbar_elevation));
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The fragment is added only on a first launch. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(DialogIds.fragment_container, createFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home. It finishes the activity
        // instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
