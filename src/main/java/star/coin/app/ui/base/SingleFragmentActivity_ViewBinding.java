/*
 * Binds the activity's toolbar field from the given view and throws if the toolbar id is missing.
 * unbind releases nothing.
 */
package star.coin.app.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.DialogIds;

public class SingleFragmentActivity_ViewBinding implements Unbinder {
    public SingleFragmentActivity_ViewBinding(SingleFragmentActivity activity, View view) {
        activity.toolbar = Utils.castView(Utils.findRequiredView(view, DialogIds.toolbar, "field 'toolbar'"), DialogIds.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
