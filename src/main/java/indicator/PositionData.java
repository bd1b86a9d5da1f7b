/*
 * A plain bounds holder filled during layout; the content bounds are the view bounds moved inward
 * by the padding.
 */
package indicator;

/**
 * The bounds of one tab title inside the tab strip: the whole view and its content, in pixels.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;

    public int width() {
        return right - left;
    }

    public int horizontalCenter() {
        // Uses integer halving: left 100 and right 251 give width 151 and centre 175.
        return left + width() / 2;
    }
}
