/*
 * Both static methods have empty bodies, so calling them in any order changes no state.
 */
package resume;

import android.app.Activity;

/**
 * Called on each resume of the emoji screen. Nothing in the code shows more of its work than the
 * two calls, so both do nothing.
 */
public final class ResumeHandler {
    public static void reset() {
    }

    public static void handle(Activity activity) {
    }
}
