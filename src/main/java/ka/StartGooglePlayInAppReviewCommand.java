/*
 * Requests a review flow from the Play review manager and, when the request succeeds, launches it
 * on the current activity; the page gets no answer.
 */
package ka;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldevel.android.ui.web.WheelWebViewFragment;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * startGooglePlayInAppReview: asks Google Play for its review flow and shows it when granted.
 */
public final class StartGooglePlayInAppReviewCommand extends UrlCommand {

    public StartGooglePlayInAppReviewCommand(FragmentActivity activity, Uri uri, WheelWebViewFragment host) {
        super(activity, uri, host);
    }

    @Override
    public void execute() {
        final ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        // requestReviewFlow is asynchronous, so the launch waits in the completion listener for
        // its ReviewInfo.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            // A failed request is dropped silently; Google Play may also show no dialog even after
            // a launch.
            if (task.isSuccessful()) {
                reviewManager.launchReviewFlow(activity, task.getResult());
            }
        });
    }
}
