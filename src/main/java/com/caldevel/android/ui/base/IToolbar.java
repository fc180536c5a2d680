/*
 * Lets a host ask a toolbar-owning fragment to restore its toolbar as the action bar.
 */
package com.caldevel.android.ui.base;

/**
 * A fragment with its own toolbar, which it makes the activity's action bar again on request.
 */
public interface IToolbar {

    void resetActivityToolbar();
}
