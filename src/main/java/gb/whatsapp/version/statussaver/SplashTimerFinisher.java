package gb.whatsapp.version.statussaver;

import android.view.View;

/** Hides the splash layout and shows the main layout. */
public class SplashTimerFinisher implements Runnable {
    public final MainActivity activity;

    public SplashTimerFinisher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.splashLayout.setVisibility(View.GONE);
        activity.mainLayout.setVisibility(View.VISIBLE);
    }
}
