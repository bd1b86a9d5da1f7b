/*
 * Touch listener that passes each motion event to a GestureDetector for recognition and then
 * returns false, so the touched view still receives and handles the event itself.
 */
package dialog;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import gb.whatsapp.version.statussaver.bigemojis.views.ClickableViewPager;

public class TouchForwarder implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public TouchForwarder(ClickableViewPager clickableViewPager, GestureDetector detector) {
        gestureDetector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }
}
