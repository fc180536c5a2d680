/*
 * Chooses the ad-loading task for each ad format from the platform string in the ad info. A
 * platform of "pangle" gets that format's Pangle task, and any other value gets the Empty task of
 * the same format. Each factory method hands its session, ad info and listener unchanged to the
 * constructor it picks. getAdInitWrappers supplies the initializer list, which holds only the
 * Pangle init wrapper.
 */
package star.coin.app.ui.ad;

import androidx.annotation.NonNull;

import com.caldevel.android.ad.app_open.task.EmptyAppOpenAdTask;
import com.caldevel.android.ad.app_open.task.IAppOpenAdLoadTask;
import com.caldevel.android.ad.banner.task.EmptyBannerAdTask;
import com.caldevel.android.ad.banner.task.IBannerAdLoadTask;
import com.caldevel.android.ad.base.AdSession;
import com.caldevel.android.ad.base.IAdInitWrapper;
import com.caldevel.android.ad.base.IAdLoadTaskFactory;
import com.caldevel.android.ad.interstitial.task.EmptyInterstitialAdTask;
import com.caldevel.android.ad.interstitial.task.IInterstitialAdLoadTask;
import com.caldevel.android.ad.rewarded_video.task.EmptyRewardedVideoAdTask;
import com.caldevel.android.ad.rewarded_video.task.IRewardedVideoAdLoadTask;
import com.caldevel.android.ad_adapter.pangle.app_open.task.PangleAppOpenAdTask;
import com.caldevel.android.ad_adapter.pangle.banner.task.PangleBannerAdTask;
import com.caldevel.android.ad_adapter.pangle.init_wrapper.PangleInitWrapper;
import com.caldevel.android.ad_adapter.pangle.interstitial.task.PangleInterstitialAdTask;
import com.caldevel.android.ad_adapter.pangle.rewarded_video.task.PangleRewardedVideoAdTask;
import com.caldevel.android.models.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class AdLoadTaskFactory implements IAdLoadTaskFactory {

    @NonNull
    @Override
    public IRewardedVideoAdLoadTask createRewardedVideoAdTask(AdSession session, AdInfo adInfo, IRewardedVideoAdLoadTask.AdLoadListener listener) {
        // adInfo itself must be non-null because platform() is called on it directly, but the
        // platform value it returns may be null.
        final String platform = adInfo.platform();
        // Calling equals on the literal keeps a null platform from throwing, so null and unknown
        // platforms both fall through to the Empty task.
        if ("pangle".equals(platform)) {
            return new PangleRewardedVideoAdTask(session, adInfo, listener);
        }

        // This fallback means the method never returns null, which keeps the @NonNull promise. The
        // same pattern repeats in the other three create methods.
        return new EmptyRewardedVideoAdTask(session, adInfo, listener);
    }

    @NonNull
    @Override
    public IBannerAdLoadTask createBannerAdTask(AdSession session, AdInfo adInfo, IBannerAdLoadTask.AdLoadListener listener) {
        final String platform = adInfo.platform();
        if ("pangle".equals(platform)) {
            return new PangleBannerAdTask(session, adInfo, listener);
        }

        return new EmptyBannerAdTask(session, adInfo, listener);
    }

    @NonNull
    @Override
    public IInterstitialAdLoadTask createInterstitialAdTask(AdSession session, AdInfo adInfo, IInterstitialAdLoadTask.AdLoadListener listener) {
        final String platform = adInfo.platform();
        if ("pangle".equals(platform)) {
            return new PangleInterstitialAdTask(session, adInfo, listener);
        }

        return new EmptyInterstitialAdTask(session, adInfo, listener);
    }

    @NonNull
    @Override
    public IAppOpenAdLoadTask createAppOpenAdTask(AdSession session, AdInfo adInfo, IAppOpenAdLoadTask.AdLoadListener listener) {
        final String platform = adInfo.platform();
        if ("pangle".equals(platform)) {
            return new PangleAppOpenAdTask(session, adInfo, listener);
        }

        return new EmptyAppOpenAdTask(session, adInfo, listener);
    }

    @NonNull
    @Override
    public List<IAdInitWrapper> getAdInitWrappers() {
        // A new list is built on every call, so a caller that changes the returned list does not
        // affect what later calls return.
        List<IAdInitWrapper> initializers = new ArrayList<>();
        initializers.add(new PangleInitWrapper());
        return initializers;
    }
}
