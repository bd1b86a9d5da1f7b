/*
 * Adds no behavior of its own: it passes the manager and the helper's activity to
 * ReviewFlowLauncher's constructor.
 */
package utils;

import com.google.android.play.core.review.ReviewManager;

import listeners.ReviewFlowLauncher;

/**
 * Once Play has answered the review request, launches the review flow over the helper's activity.
 */
public class ReviewFlowListener extends ReviewFlowLauncher {

    public ReviewFlowListener(RateUsHelper rateUsHelper, ReviewManager reviewManager) {
        super(reviewManager, rateUsHelper.activity);
    }
}
