/*
 * Plain public fields that a page reads and writes directly; because they live in a ViewModel,
 * they survive configuration changes.
 */
package webui;

import androidx.lifecycle.ViewModel;

/**
 * A page's banner request, kept across configuration changes: the ad group, its placement and
 * whether a load round is running.
 */
public class AdViewModel extends ViewModel {
    public String adUnitId;
    public boolean loading;
    public String placement;
}
