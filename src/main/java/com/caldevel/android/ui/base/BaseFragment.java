/*
 * Shared fragment base whose onTaskFailed shows a short toast with the error text.
 */
package com.caldevel.android.ui.base;

import androidx.fragment.app.Fragment;

import com.caldevel.android.ui.utils.UIUtils;

/**
 * Base of the library's fragments.
 */
public class BaseFragment extends Fragment {

    /**
     * Tells the user that a background task failed. Subclasses reset their own state first.
     */
    protected void onTaskFailed(String errorMessage) {
        // Nothing is shown when the fragment is detached, where getContext() is null, or when no
        // message is given.
        if (getContext() != null && errorMessage != null) {
            UIUtils.showShortToast(getContext(), errorMessage);
        }
    }
}
