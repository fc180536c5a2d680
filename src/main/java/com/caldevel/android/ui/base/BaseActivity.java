/*
 * Gives every library activity the same start-up order: inject from the application's component,
 * run the platform onCreate, inflate getLayoutId(), then bind views; subclasses change injection
 * by overriding inject.
 */
package com.caldevel.android.ui.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.caldevel.android.offerwall.OfferWallManager;
import com.caldevel.android.ui.dagger.BaseComponent;
import com.caldevel.android.ui.dagger.BaseComponentProvider;

import javax.inject.Inject;

/**
 * Base of the library's activities: injected from the application's BaseComponent, then shows
 * getLayoutId() and binds its views, so subclasses can use bound fields right after
 * super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject protected OfferWallManager offerWallManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The application must implement BaseComponentProvider, or this cast throws
        // ClassCastException. Injection comes before super.onCreate, so the fields are set before
        // restored fragments are attached.
        inject(((BaseComponentProvider) getApplicationContext()).provideBaseComponent());
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    /**
     * Subclasses with injected fields of their own call their own inject method instead.
     */
    protected void inject(BaseComponent baseComponent) {
        baseComponent.inject(this);
    }

    @LayoutRes
    protected abstract int getLayoutId();
}
