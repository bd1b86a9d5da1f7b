package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for MagicIndicator's view (not served): a FrameLayout that shows the navigator it is given and
 * keeps it in field navigator (the library's mNavigator), where the page listener reads it. */
public class MagicIndicator extends FrameLayout {

    public Object navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Accepts any object and skips the library's navigator attach and detach calls.
     */
    public void setNavigator(Object navigator) {
        if (this.navigator == navigator) {
            return;
        }
        removeAllViews();
        this.navigator = navigator;
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
