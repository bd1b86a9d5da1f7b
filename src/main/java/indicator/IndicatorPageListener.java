package indicator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Relays ViewPager callbacks to the TabNavigator held in indicator.v. Each callback is ignored
 * while indicator.v is null.
 */
public class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final MagicIndicator indicator;

    public IndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator.v != null) {
            ((TabNavigator) indicator.v).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator.v != null) {
            TabNavigator navigator = (TabNavigator) indicator.v;
            if (navigator.adapter != null) {
                // Recorded only once the navigator has an adapter. IndicatorState lets dragging
                // pass its enter and leave filters.
                navigator.indicatorState.scrollState = state;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (indicator.v != null) {
            ((TabNavigator) indicator.v).onPageSelected(position);
        }
    }
}
