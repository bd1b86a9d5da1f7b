/*
 * Builds the title row from the Adapter in setAdapter, records each title's bounds into
 * positionDataList on every layout, and turns the pager's scroll and selection events into
 * per-title callbacks through indicatorState. positionDataList is a single list shared with
 * LineIndicator, so the line reads the bounds this view writes. onPageScrolled and onPageSelected
 * take the ViewPager listener's arguments. adjustMode has to be set before setAdapter, because
 * init reads it once when it builds the views.
 */
package indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab strip shown in a MagicIndicator: one title view per page from its Adapter, in a row that
 * scrolls unless adjust mode spreads the titles over the whole width, with a line under the page
 * shown. IndicatorState tells the titles which page is selected, entered or left.
 */
public class TabNavigator extends FrameLayout implements IndicatorState.Host {

    /**
     * Supplies the titles: one per page, built for the given index.
     */
    public abstract static class Adapter {
        public abstract int getCount();

        public abstract PagerTitleView getTitleView(Context context, int index);
    }

    public HorizontalScrollView scrollView;
    public LinearLayout titleContainer;
    public LineIndicator lineIndicator;
    public Adapter adapter;
    public final IndicatorState indicatorState = new IndicatorState();
    /**
     * Rebuilt on every layout; it stays empty before the first layout, which LineIndicator checks
     * for.
     */
    public final List<PositionData> positionDataList = new ArrayList<>();
    /**
     * Read only by init, so changing it after setAdapter has no effect until setAdapter runs
     * again.
     */
    public boolean adjustMode;
    public boolean followTouch = true;
    public boolean pivotScroll;
    /**
     * Fraction of the scroll view's width at which a title's centre is kept while following the
     * pager: 0.5 centres it.
     */
    public float scrollPivot = 0.5f;
    public boolean smoothScroll = true;

    public TabNavigator(Context context) {
        super(context);
        // Links the state back to this view before any adapter is set.
        indicatorState.host = this;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setSkimOver(boolean skimOver) {
        indicatorState.skimOver = skimOver;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Resets the per-page state to the new count before the views for those pages are built.
        indicatorState.reset(adapter.getCount());
        init();
    }

    private void init() {
        // Drops the previous row, so a second setAdapter replaces the titles instead of adding to
        // them.
        removeAllViews();
        Context context = getContext();
        titleContainer = new LinearLayout(context);
        // Given the shared list, so the line sees bounds from later layouts without being told.
        lineIndicator = new LineIndicator(context, positionDataList);
        FrameLayout content = new FrameLayout(context);
        // In adjust mode the row fills the width and each title gets weight 1, so N titles share
        // the width equally; otherwise the row wraps its titles and may be wider than the screen.
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT
                : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        content.addView(lineIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // fillViewport stretches the content to the scroll view's width when the titles are
            // narrower, so a short row still fills the strip.
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(adapter.getTitleView(context, i), params);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // Bounds are measured again on every layout, so titles that change size are picked up.
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = title.getLeft();
            data.top = title.getTop();
            data.right = title.getRight();
            data.bottom = title.getBottom();
            // Content bounds exclude padding: a title from left 0 to right 120 with 10 px padding
            // has content from 10 to 110.
            data.contentLeft = data.left + title.getPaddingLeft();
            data.contentTop = data.top + title.getPaddingTop();
            data.contentRight = data.right - title.getPaddingRight();
            data.contentBottom = data.bottom - title.getPaddingBottom();
            positionDataList.add(data);
        }
        // When the pager is at rest, selection and a zero-offset scroll are replayed for the
        // current page, so the titles and the line match the new bounds; during a drag, the next
        // scroll event does that instead.
        if (indicatorState.scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageSelected(indicatorState.pageIndex);
            onPageScrolled(indicatorState.pageIndex, 0.0f, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        IndicatorState state = indicatorState;
        // Position plus fraction as one number: page 2 at 30% gives 2.3, and comparing it with the
        // previous sum gives the direction.
        float offsetSum = position + positionOffset;
        // Equal sums count as left to right.
        boolean leftToRight = state.lastOffsetSum <= offsetSum;
        if (state.scrollState != ViewPager.SCROLL_STATE_IDLE) {
            // An unchanged sum while moving carries no news, so the method returns before touching
            // the state or lastOffsetSum.
            if (offsetSum == state.lastOffsetSum) {
                return;
            }
            int nextPosition = position + 1;
            boolean normalDispatch = true;
            // Offset 0 while moving left to right means the pager has just landed on position
            // coming from position - 1, so the pair becomes (position - 1, position) and both get
            // a fraction of 1.
            if (positionOffset == 0.0f && leftToRight) {
                nextPosition = position - 1;
                normalDispatch = false;
            }
            // Any page outside the current pair that is not yet fully left (its percent is not 1)
            // is finished off with a leave of 1.0, so a fast fling that skips pages leaves none
            // half-way.
            for (int i = 0; i < state.totalCount; i++) {
                if (i != position && i != nextPosition && state.percentMap.get(i, 0.0f) != 1.0f) {
                    state.onPageLeave(i, 1.0f, leftToRight, true);
                }
            }
            if (!normalDispatch) {
                state.onPageLeave(nextPosition, 1.0f - positionOffset, true, false);
                state.onPageEnter(position, 1.0f - positionOffset, true, false);
            } else if (leftToRight) {
                state.onPageLeave(position, positionOffset, true, false);
                state.onPageEnter(nextPosition, positionOffset, true, false);
            } else {
                state.onPageLeave(nextPosition, 1.0f - positionOffset, false, false);
                state.onPageEnter(position, 1.0f - positionOffset, false, false);
            }
        } else {
            // At rest, every other page is deselected and finished as left, then the current page
            // is entered fully and selected.
            for (int i = 0; i < state.totalCount; i++) {
                if (i == state.pageIndex) {
                    continue;
                }
                // get(i, true) means a page with no entry yet is treated as selected, so it still
                // gets its deselect call.
                if (state.selectedMap.get(i, true)) {
                    state.onPageDeselected(i);
                }
                if (state.percentMap.get(i, 0.0f) != 1.0f) {
                    state.onPageLeave(i, 1.0f, false, true);
                }
            }
            state.onPageEnter(state.pageIndex, 1.0f, false, true);
            state.onPageSelected(state.pageIndex);
        }
        // Stored after dispatch, so the next event compares against this one.
        state.lastOffsetSum = offsetSum;
        // The line moves on every event, whether or not the pager is moving.
        lineIndicator.onPageScrolled(position, positionOffset);
        // Following the finger keeps the pivot of the scroll view between the two titles in view.
        if (followTouch && scrollView != null && position >= 0 && position < positionDataList.size()) {
            PositionData current = positionDataList.get(position);
            // On the last page there is no next title, so next is the same title and the scroll
            // stays put.
            PositionData next = positionDataList.get(Math.min(positionDataList.size() - 1, position + 1));
            // The scroll target that puts a title's centre at scrollPivot of the width: centre
            // 600, width 1080 and pivot 0.5 give 600 - 540 = 60.
            float scrollTo = current.horizontalCenter() - scrollView.getWidth() * scrollPivot;
            float nextScrollTo = next.horizontalCenter() - scrollView.getWidth() * scrollPivot;
            // Interpolates between the two targets by the offset: targets 60 and 300 at offset
            // 0.25 give 120; HorizontalScrollView clamps negative or too-large values to its
            // range.
            scrollView.scrollTo((int) (scrollTo + (nextScrollTo - scrollTo) * positionOffset), 0);
        }
    }

    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        // Remembers the page being replaced before pageIndex moves on.
        indicatorState.lastSelectedIndex = indicatorState.pageIndex;
        indicatorState.pageIndex = position;
        indicatorState.onPageSelected(position);
        // Only pages still marked selected get a deselect call, so no title is told twice.
        for (int i = 0; i < indicatorState.totalCount; i++) {
            if (i != position && indicatorState.selectedMap.get(i, true)) {
                indicatorState.onPageDeselected(i);
            }
        }
    }

    /**
     * The line under the title of the page shown, moved between two titles while the pager scrolls.
     */
    public static class LineIndicator extends View {
        public final List<PositionData> positionDataList;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Pixel x range of the line, kept between calls so onDraw can repaint it.
         */
        public float lineLeft;
        public float lineRight;

        public LineIndicator(Context context, List<PositionData> positionDataList) {
            super(context);
            this.positionDataList = positionDataList;
            paint.setColor(Color.WHITE);
        }

        public void onPageScrolled(int position, float positionOffset) {
            // There are no bounds before the first layout, so there is nothing to move.
            if (positionDataList.isEmpty()) {
                return;
            }
            PositionData current = PositionDataHelper.getPositionData(positionDataList, position);
            PositionData next = PositionDataHelper.getPositionData(positionDataList, position + 1);
            // Both ends move linearly from the current title's bounds toward the next one's: left
            // going 0 to 200 and right going 150 to 380 at offset 0.5 give a line from 100 to 265.
            lineLeft = current.left + (next.left - current.left) * positionOffset;
            lineRight = current.right + (next.right - current.right) * positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // 3dp tall and drawn flush with the bottom: at density 3.0 the bar spans the last 9
            // px.
            float lineHeight = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(lineLeft, getHeight() - lineHeight, lineRight, getHeight(), paint);
        }
    }
}
