package gb.whatsapp.version.statussaver;

import android.view.View;

/** Hides the splash layout and shows the main layout. */
public class SplashFallbackHider implements Runnable {
    public final MainActivity activity;

    public SplashFallbackHider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Repeated or late runs are harmless: the splash stays hidden and the main layout stays
        // shown.
        activity.splashLayout.setVisibility(View.GONE);
        activity.mainLayout.setVisibility(View.VISIBLE);
    }
}
