package com.github.vivchar.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for vivchar's ViewPagerIndicator (not served): a view that inflates from XML and keeps
 * the pager it is set up with; it draws no dots.
 */
public class ViewPagerIndicator extends View {
    private ViewPager viewPager;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
