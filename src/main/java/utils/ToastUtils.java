/*
 * Stateless helpers called straight from any class.
 */
package utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

/**
 * A short toast, and dp to pixels on this screen.
 */
public class ToastUtils {

    public static int dpToPx(int dp) {
        // Uses the system density: 8 dp at 2.75 gives round(22.0) = 22 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
