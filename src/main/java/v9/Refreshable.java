/*
 * Declares the one callback a host calls on a tab's page when that tab is selected again.
 */
package v9;

/**
 * A tab's page that its host refreshes when the tab is selected again.
 */
public interface Refreshable {
    void onRefresh();
}
