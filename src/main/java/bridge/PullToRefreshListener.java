/*
 * Lets a host ask a tab's page to refresh itself through one call.
 */
package bridge;

/**
 * A tab's page that its host refreshes when the tab is selected again.
 */
public interface PullToRefreshListener {
    void onPullToRefresh();
}
