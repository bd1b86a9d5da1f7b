package indicator;

import android.annotation.TargetApi;

import java.util.List;

@TargetApi(value = 11)
public class PositionDataHelper {
    /**
     * An out-of-range index gets a synthetic position by shifting the nearest end entry whole
     * widths. The list must be non-empty.
     */
    public static PositionData getPositionData(List<PositionData> allPositionData, int index) {
        if (index >= 0 && index <= allPositionData.size() - 1) {
            return allPositionData.get(index);
        }
        // 越界不抛异常，根据首尾数据补齐
        PositionData result = new PositionData();
        int offset;
        PositionData nextPosition;
        if (index < 0) {
            offset = index;
            nextPosition = allPositionData.get(0);
        } else { // >= size
            // For example, with size 5 and index 6 the offset is 2, so the last entry moves two
            // widths right. Index -1 moves the first entry one width left.
            offset = index - allPositionData.size() + 1;
            nextPosition = allPositionData.get(allPositionData.size() - 1);
        }
        result.left = nextPosition.left + offset * nextPosition.width();
        // Vertical edges are copied unchanged; only horizontal ones shift.
        result.top = nextPosition.top;
        result.right = nextPosition.right + offset * nextPosition.width();
        result.bottom = nextPosition.bottom;
        result.contentLeft = nextPosition.contentLeft + offset * nextPosition.width();
        result.contentTop = nextPosition.contentTop;
        result.contentRight = nextPosition.contentRight + offset * nextPosition.width();
        result.contentBottom = nextPosition.contentBottom;
        return result;
    }
}
