/*
 * Tracks per-tab selection and scroll progress for a TabNavigator and forwards select, deselect,
 * enter and leave events to the PagerTitleView at the same index in its title container. Selection
 * flags go in selectedMap and fractions in percentMap, both keyed by tab index and cleared by
 * reset. pageIndex, lastSelectedIndex, skimOver and scrollState are only read here and decide
 * which enter and leave events get through. host must be a TabNavigator, because each handler
 * casts it.
 */
package indicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class IndicatorState {
    public Host host;
    public int totalCount;
    public int pageIndex;
    public float lastOffsetSum;
    public boolean skimOver;
    public int scrollState;
    public int lastSelectedIndex;
    public SparseBooleanArray selectedMap = new SparseBooleanArray();
    public SparseArray<Float> percentMap = new SparseArray<>();

    // 选中
    public final void onPageSelected(int index) {
        if (host != null) {
            int count = totalCount;
            LinearLayout titleContainer = ((TabNavigator) host).titleContainer;
            if (titleContainer != null) {
                View child = titleContainer.getChildAt(index);
                if (child instanceof PagerTitleView) {
                    ((PagerTitleView) child).onSelected(index, count);
                }
            }
        }
        // The flag is recorded even when there is no host or no title view at that index.
        selectedMap.put(index, true);
    }

    // 横向滚动将要进入
    public final void onPageEnter(int index, float enterPercent, boolean leftToRight, boolean force) {
        // Dropped unless skimOver, on pageIndex, dragging or forced, to filter redundant enter
        // callbacks.
        if (!skimOver && index != pageIndex && scrollState != ViewPager.SCROLL_STATE_DRAGGING && !force) {
            return;
        }
        if (host != null) {
            int count = totalCount;
            LinearLayout titleContainer = ((TabNavigator) host).titleContainer;
            if (titleContainer != null) {
                View child = titleContainer.getChildAt(index);
                if (child instanceof PagerTitleView) {
                    ((PagerTitleView) child).onEnter(index, count, enterPercent, leftToRight);
                }
            }
        }
        // Stores the share still to come, e.g. enterPercent 0.3 records 0.7 for that index.
        percentMap.put(index, (1.0f - enterPercent));
    }

    // 横向滚动将要离开
    public final void onPageLeave(int index, float leavePercent, boolean leftToRight, boolean force) {
        // 是否在滚动切换中, 去除不必要的回调
        if (skimOver || index == lastSelectedIndex
                || scrollState == ViewPager.SCROLL_STATE_DRAGGING
                || (index == pageIndex - 1 || index == pageIndex + 1)
                && percentMap.get(index, 0.0f) != 1.0f
                || force) {
            // && binds tighter than ||, so a neighbour of pageIndex passes only while its stored
            // percent is not 1.0, which stops repeated leave events once it has fully left; an
            // index with nothing stored reads as 0.0 and passes.
            if (host != null) {
                int count = totalCount;
                LinearLayout titleContainer = ((TabNavigator) host).titleContainer;
                if (titleContainer != null) {
                    View child = titleContainer.getChildAt(index);
                    if (child instanceof PagerTitleView) {
                        ((PagerTitleView) child).onLeave(index, count, leavePercent, leftToRight);
                    }
                }
            }
            // Stored as given, so a tab that has fully left holds 1.0.
            percentMap.put(index, leavePercent);
        }
    }

    // 取消选中，并滚动标题栏
    public final void onPageDeselected(int index) {
        if (host != null) {
            int count = totalCount;
            TabNavigator navigator = (TabNavigator) host;
            LinearLayout titleContainer = navigator.titleContainer;
            if (titleContainer != null) {
                View child = titleContainer.getChildAt(index);
                if (child instanceof PagerTitleView) {
                    ((PagerTitleView) child).onDeselected(index, count);
                }
                // The title bar scrolls only when the tabs neither fill the width nor follow the
                // touch, and only once positions have been measured.
                if (!navigator.adjustMode && !navigator.followTouch && navigator.scrollView != null
                        && navigator.positionDataList.size() > 0) {
                    // Clamped to the last entry, e.g. index 7 with 5 entries uses entry 4.
                    int position = Math.min(navigator.positionDataList.size() - 1, index);
                    PositionData data = navigator.positionDataList.get(position);
                    HorizontalScrollView scrollView = navigator.scrollView;
                    if (navigator.pivotScroll) {
                        // Places the tab centre at scrollPivot of the scroll view width, e.g.
                        // centre 600, width 1000 and pivot 0.5 give a scroll of 100.
                        float target = data.horizontalCenter() - scrollView.getWidth() * navigator.scrollPivot;
                        if (!navigator.smoothScroll) {
                            scrollView.scrollTo((int) target, 0);
                        } else {
                            scrollView.smoothScrollTo((int) target, 0);
                        }
                    } else if (scrollView.getScrollX() > data.left) {
                        if (navigator.smoothScroll) {
                            scrollView.smoothScrollTo(data.left, 0);
                        } else {
                            scrollView.scrollTo(data.left, 0);
                        }
                    } else if (scrollView.getScrollX() + navigator.getWidth() < data.right) {
                        // A hidden right edge is aligned to the navigator's right side, e.g. right
                        // 1500 and width 1000 give a scroll of 500.
                        int target = data.right - navigator.getWidth();
                        if (!navigator.smoothScroll) {
                            scrollView.scrollTo(target, 0);
                        } else {
                            scrollView.smoothScrollTo(target, 0);
                        }
                    }
                }
            }
        }
        selectedMap.put(index, false);
    }

    /**
     * Sets totalCount and drops every stored flag and percent.
     */
    public void reset(int count) {
        totalCount = count;
        selectedMap.clear();
        percentMap.clear();
    }

    /**
     * Has no methods; the handlers above cast the host to TabNavigator.
     */
    public interface Host {
    }

}
