package k6;

import android.content.Context;

/** Stand-in for ExoPlayer (not served), under its renamed name: ExoPlayer.Builder, with its fields
 * as the callers write them (e track selector, f load control, r build called). */
public class a0_2 {

    public x e;
    public y_2 f;
    public boolean r;

    public a0_2(Context context) {
    }
}
