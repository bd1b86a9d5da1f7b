/*
 * Connects a ViewPager to a MagicIndicator. Scroll and selection events go to the matching
 * TabNavigator methods, while scroll-state changes are written straight into the navigator's
 * IndicatorState.
 */
package indicator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Relays ViewPager callbacks to the TabNavigator held in indicator.navigator. Each callback is
 * ignored while indicator.navigator is null.
 */
public class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final MagicIndicator indicator;

    public IndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator.navigator != null) {
            ((TabNavigator) indicator.navigator).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator.navigator != null) {
            TabNavigator navigator = (TabNavigator) indicator.navigator;
            if (navigator.adapter != null) {
                // Stored only once the navigator has an adapter; IndicatorState reads scrollState
                // to decide which enter and leave events it passes on.
                navigator.indicatorState.scrollState = state;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (indicator.navigator != null) {
            ((TabNavigator) indicator.navigator).onPageSelected(position);
        }
    }
}
