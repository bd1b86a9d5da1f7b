/*
 * Completion listener for the review-info request: only on success does it pass the returned
 * ReviewInfo, together with the stored activity, to launchReviewFlow; a failed request ends
 * silently.
 */
package listeners;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Once the review flow is requested, launches it over the activity.
 */
public class ReviewFlowLauncher implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity activity;

    public ReviewFlowLauncher(ReviewManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // The task returned by launchReviewFlow is not watched, so whether the dialog appeared
            // is not known here.
            manager.launchReviewFlow(activity, task.getResult());
        }
    }
}
