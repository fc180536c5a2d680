/*
 * Base activity that hosts one fragment, supplied by getFragment, in fragment_container, under an
 * optional toolbar whose colours and elevation come from overridable hooks. onCreate configures
 * the toolbar after super.onCreate, so it must be bound by then, and adds the fragment only on a
 * fresh start.
 */
package com.caldevel.android.ui.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.caldevel.android.base.R;
import com.caldevel.android.ui.utils.UIUtils;

public abstract class SingleFragmentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (shouldShowToolbar()) {
            // When shown, the toolbar becomes the action bar with an up arrow, which
            // onOptionsItemSelected treats as closing the activity.
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitleTextColor(getToolbarTitleColor());
            toolbar.setBackgroundColor(getToolbarBackgroundColor());
            UIUtils.setElevation(toolbar, shouldShowToolbarElevation());
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } else {
            // Hidden with GONE so it takes no layout space; no action bar is set in this case.
            toolbar.setVisibility(View.GONE);
        }

        // After recreation the fragment manager restores the existing fragment, so adding again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, getFragment())
                    .commit();
        }
    }

    /**
     * Called only on a fresh start; it should return a new instance each time.
     */
    protected abstract Fragment getFragment();

    protected boolean shouldShowToolbar() {
        return true;
    }

    protected boolean shouldShowToolbarElevation() {
        return true;
    }

    protected int getToolbarTitleColor() {
        return ContextCompat.getColor(this, R.color.black_100);
    }

    protected int getToolbarBackgroundColor() {
        return ContextCompat.getColor(this, R.color.white_100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes this activity instead of navigating to a declared parent.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
