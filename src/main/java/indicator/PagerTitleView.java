/*
 * A centred, single-line title with horizontal padding whose colour follows the selection
 * callbacks; the enter and leave callbacks with their percentages do nothing here.
 */
package indicator;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tab title of the tab strip: shown in selectedColor while its page is selected and in
 * normalColor otherwise.
 */
public class PagerTitleView extends AppCompatTextView {
    /**
     * Plain ARGB ints with no default, so both are 0 (transparent) until set.
     */
    public int selectedColor;
    public int normalColor;

    public PagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10dp converted to pixels: at density 2.0 this is 20 px on each side, and at 1.5 it is 15
        // px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
