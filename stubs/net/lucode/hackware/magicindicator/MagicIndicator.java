package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for MagicIndicator's view (not served): a FrameLayout that shows the navigator it is given and
 * keeps it in field v (mNavigator), where the page listener reads it. */
public class MagicIndicator extends FrameLayout {

    public Object v;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(Object navigator) {
        if (v == navigator) {
            return;
        }
        removeAllViews();
        v = navigator;
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
