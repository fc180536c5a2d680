/*
 * Base activity that hosts one fragment below a white toolbar with an up arrow. Subclasses supply
 * the layout-independent part through createFragment, which onCreate adds to the fragment
 * container only on a fresh start. The up arrow finishes the activity.
 */
package com.gallarel.android.ui.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.caldevel.android.ui.base.BaseActivity;

import res.ColorRes;
import res.DimenRes;
import res.IdRes;
import res.LayoutRes;

public abstract class SingleFragmentActivity extends BaseActivity {
    @BindView(IdRes.toolbar)
    public Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_single_fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar is used right after super.onCreate, so it must already be bound by then.
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, ColorRes.black_100));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, ColorRes.white_100));
        toolbar.setElevation(toolbar.getResources().getDimension(DimenRes.toolbar_elevation));
        // The toolbar is styled before it becomes the action bar, and the up arrow can only be
        // enabled after this call.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // After recreation, the fragment manager restores the earlier fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(IdRes.fragment_container, createFragment())
                    .commit();
        }
    }

    /**
     * Called once per fresh creation, and it must return a new fragment each time.
     */
    @NonNull
    public abstract Fragment createFragment();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean consumed;
        // The up arrow closes this activity instead of navigating to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }
}
