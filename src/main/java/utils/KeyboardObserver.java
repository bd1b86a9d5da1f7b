/*
 * Registers itself on the decor view's tree at construction and recomputes on every global layout
 * pass. It calls the listener only when the open or closed state flips, not on each layout.
 */
package utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's layout and tells the listener when the soft keyboard opens or closes:
 * the keyboard counts as open while it covers more than a sixth of the window.
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        /** {@code count} is the height in pixels the keyboard covers, 0 when it is closed. */
        void onKeyboardVisibilityChanged(boolean isKeyboardShowing, int count);
    }

    /**
     * Set after construction; layout passes before that update the state silently.
     */
    public Listener listener;

    private final View rootView;
    private boolean keyboardShowing;

    public KeyboardObserver(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getHeight();
        // The covered height is the window height below the visible frame, clamped at zero; e.g.
        // height 1920 and visible bottom 1100 give 820, above the threshold of 320, so the
        // keyboard counts as open.
        int covered = Math.max(0, height - visible.bottom);
        boolean showing = covered > height / 6;
        if (showing != keyboardShowing) {
            keyboardShowing = showing;
            if (listener != null) {
                listener.onKeyboardVisibilityChanged(showing, showing ? covered : 0);
            }
        }
    }
}
