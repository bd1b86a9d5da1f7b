/*
 * Returns the position rectangle for a tab index. For an index outside the list it builds a new
 * rectangle by shifting the nearest end entry sideways by whole entry widths, so callers get
 * plausible positions beyond the first or last tab instead of an exception. The list must not be
 * empty, because an end entry is always read.
 */
package indicator;

import android.annotation.TargetApi;

import java.util.List;

@TargetApi(value = 11)
public class PositionDataHelper {
    public static PositionData getPositionData(List<PositionData> allPositionData, int index) {
        if (index >= 0 && index <= allPositionData.size() - 1) {
            return allPositionData.get(index);
        }
        // 越界不抛异常，根据首尾数据补齐
        PositionData result = new PositionData();
        int offset;
        PositionData endEntry;
        if (index < 0) {
            offset = index;
            endEntry = allPositionData.get(0);
        } else { // >= size
            // Counts entries past the last one, e.g. index 6 with 5 entries gives offset 2; a
            // negative index is its own offset from the first entry.
            offset = index - allPositionData.size() + 1;
            endEntry = allPositionData.get(allPositionData.size() - 1);
        }
        // Only the horizontal edges shift, e.g. last left 400, width 100 and offset 2 give left
        // 600; top and bottom are copied.
        result.left = endEntry.left + offset * endEntry.width();
        result.top = endEntry.top;
        result.right = endEntry.right + offset * endEntry.width();
        result.bottom = endEntry.bottom;
        result.contentLeft = endEntry.contentLeft + offset * endEntry.width();
        result.contentTop = endEntry.contentTop;
        result.contentRight = endEntry.contentRight + offset * endEntry.width();
        result.contentBottom = endEntry.contentBottom;
        return result;
    }
}
