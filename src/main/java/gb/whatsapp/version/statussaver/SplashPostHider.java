package gb.whatsapp.version.statussaver;

import android.view.View;

/** Hides the splash layout and shows the main layout. */
public class SplashPostHider implements Runnable {
    public final MainActivity activity;

    public SplashPostHider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Same effect as SplashTimerFinisher; running it after the splash is already hidden
        // changes nothing.
        activity.splashLayout.setVisibility(View.GONE);  // Hide the splash layout
        activity.mainLayout.setVisibility(View.VISIBLE); // Show the main layout
    }
}
