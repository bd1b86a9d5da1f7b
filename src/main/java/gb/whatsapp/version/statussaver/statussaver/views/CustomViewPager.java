/*
 * Gates both touch paths on one flag: while pagingDisabled is true, the pager neither takes
 * touches from its children nor handles its own, so swipes do not change the page.
 */
package gb.whatsapp.version.statussaver.statussaver.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping the status screen turns off while its context bar is open.
 */
public class CustomViewPager extends ViewPager {

    /**
     * A Boolean object; Boolean.TRUE.equals treats null the same as false, so paging stays
     * enabled.
     */
    public Boolean pagingDisabled = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuit means super is not called while disabled, so the pager's drag handling
        // never sees the event.
        return !Boolean.TRUE.equals(pagingDisabled) && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !Boolean.TRUE.equals(pagingDisabled) && super.onInterceptTouchEvent(ev);
    }
}
