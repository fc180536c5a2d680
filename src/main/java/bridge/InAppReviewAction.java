/*
 * Uses the Play Core review API: it requests a review flow, launches the flow when granted, and
 * then answers the page.
 */
package bridge;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.gallarel.android.ui.web.WheelWebViewFragment;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * startGooglePlayInAppReview: asks Google Play for its review flow and shows it when granted; the
 * page hears whether the flow could start.
 */
public final class InAppReviewAction extends BridgeAction {
    public InAppReviewAction(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        final ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The task returned by launchReviewFlow is not awaited; the answer is sent right
                // after the flow starts.
                reviewManager.launchReviewFlow(activity, task.getResult());
            }
            // The answer reflects only whether the request succeeded, not whether a review was
            // left, e.g. onStartGooglePlayInAppReviewResult(true).
            sendResult(task.isSuccessful());
        });
    }
}
