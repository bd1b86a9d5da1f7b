/*
 * Adapter for TabNavigator that takes its size from the activity's tabTitles list and builds one
 * PagerTitleView for each index. Each view starts in the normal colour and keeps white as its
 * selected colour. A click on a view moves the activity's pager to that index.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import gb.whatsapp.version.statussaver.R;

import indicator.TabNavigator;
import indicator.PagerTitleView;

/**
 * One tab title per page of the status saver screen; tapping a title shows its page.
 */
public class TabNavigatorAdapter extends TabNavigator.Adapter {
    public final WhatsappActivity activity;

    public TabNavigatorAdapter(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The tab count comes straight from tabTitles, so that list and the pager's pages have to
        // match index for index.
        return activity.tabTitles.size();
    }

    @Override
    public PagerTitleView getTitleView(Context context, final int index) {
        PagerTitleView titleView = new PagerTitleView(context);
        titleView.setText(activity.tabTitles.get(index));
        titleView.normalColor = ContextCompat.getColor(context, R.color.tab_text_normal);
        titleView.selectedColor = ContextCompat.getColor(context, R.color.white);
        titleView.setTextColor(titleView.normalColor);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is final so the anonymous listener can capture it; each title keeps its
                // own page index.
                activity.viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }
}
