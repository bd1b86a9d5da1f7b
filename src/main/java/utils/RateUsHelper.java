/*
 * Creates the review manager once per helper from the given activity; ReviewFlowListener later
 * takes both the manager and this activity.
 */
package utils;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Holds the Play in-app review manager for one activity.
 */
public class RateUsHelper {
    public final Activity activity;
    public final ReviewManager reviewManager;

    public RateUsHelper(Activity activity) {
        this.activity = activity;
        this.reviewManager = ReviewManagerFactory.create(activity);
    }
}
