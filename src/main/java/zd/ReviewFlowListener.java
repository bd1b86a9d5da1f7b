package zd;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Once Play has answered the review request, launches the review flow over the helper's activity.
 */
public class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final RateUsHelper rateUsHelper;
    public final ReviewManager reviewManager;

    public ReviewFlowListener(RateUsHelper rateUsHelper, ReviewManager reviewManager) {
        this.rateUsHelper = rateUsHelper;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(rateUsHelper.activity, task.getResult());
        }
    }
}
