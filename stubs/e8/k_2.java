package e8;

import android.content.Context;

/** Stand-in for ExoPlayer (not served), under its renamed name: DefaultTrackSelector. It selects nothing. */
public class k_2 {

    public k_2(Context context) {
    }
}
