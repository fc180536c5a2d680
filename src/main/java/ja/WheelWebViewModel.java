/*
 * ViewModel with three public fields and no logic; the owning screen reads and writes them
 * directly.
 */
package ja;

import androidx.lifecycle.ViewModel;

/**
 * A web page's banner state, kept across configuration changes: the ad group (placement) the page
 * asked for with its extra, and whether a load round is running.
 */
public class WheelWebViewModel extends ViewModel {
    public String bannerAdGroupId;
    public boolean bannerAdLoading;
    public String bannerAdExtra;
}
