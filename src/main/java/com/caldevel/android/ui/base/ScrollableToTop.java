/*
 * Declares the scroll-to-top contract that a screen implements for its callers.
 */
package com.caldevel.android.ui.base;

/**
 * A screen that scrolls back to its top, refreshing afterwards when animate is set.
 */
public interface ScrollableToTop {

    void scrollToTop(boolean animate);
}
