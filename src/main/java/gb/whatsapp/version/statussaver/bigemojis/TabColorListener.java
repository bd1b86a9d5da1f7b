package gb.whatsapp.version.statussaver.bigemojis;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;

import gb.whatsapp.version.statussaver.R;

/**
 * Tab listener bound to the load task. onTabSelected moves the pager to the tab's position and
 * tints the icon yellow; onTabUnselected tints it light green. The task supplies the activity used
 * to resolve the colors.
 */
public class TabColorListener extends TabLayout.ViewPagerOnTabSelectedListener {

    public final EmojiActivity.EmojiLoadTask task;
    public final ViewPager viewPager;

    public TabColorListener(EmojiActivity.EmojiLoadTask task ,ViewPager viewPager) {
        super(viewPager);
        this.task = task;
        this.viewPager = viewPager;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        tab.getIcon().setTint(ContextCompat.getColor(task.activity, R.color.yellow));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null)
            tab.getIcon().setTint(ContextCompat.getColor(task.activity, R.color.light_green));
    }

}
