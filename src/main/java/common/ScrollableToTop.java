/*
 * Interface through which a host resets a list screen without knowing the screen's class.
 */
package common;

/**
 * A list screen that its host can send back to the top, which also starts a refresh.
 */
public interface ScrollableToTop {

    void scrollToTop();
}
