package star.coin.app.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import res.DialogIds;

import y1.c_2;

/**
 * The layout must contain DialogIds.toolbar, otherwise binding the toolbar fails.
 */
public class SingleFragmentActivity_ViewBinding implements Unbinder {
    public SingleFragmentActivity_ViewBinding(SingleFragmentActivity activity, View view) {
        int toolbar = DialogIds.toolbar;
        activity.toolbar = c_2.a(c_2.b(view, toolbar, "field 'toolbar'"), toolbar, "field 'toolbar'", Toolbar.class);
    }
}
