/*
 * Lets a host activity report which fragment it currently shows, so a page can tell whether it is
 * the one on screen.
 */
package v9;

import androidx.fragment.app.Fragment;

/**
 * An activity that shows one of several fragments at a time: the web page reacts to onResume
 * only while it is the one shown.
 */
public interface CurrentFragmentProvider {
    Fragment getCurrentFragment();
}
