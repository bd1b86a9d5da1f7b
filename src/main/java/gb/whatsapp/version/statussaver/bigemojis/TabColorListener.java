package gb.whatsapp.version.statussaver.bigemojis;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import compat.ContextHelper;

import gb.whatsapp.version.statussaver.R;

/**
 * Tab listener bound to the load task. b moves the pager to tab.d and tints the icon yellow; c
 * tints it light green. The task supplies the activity used to resolve the colors.
 */
public class TabColorListener extends TabLayout.ViewPagerOnTabSelectedListener {

    public final EmojiActivity.EmojiLoadTask task;

    public TabColorListener(EmojiActivity.EmojiLoadTask task ,ViewPager viewPager) {
        super(viewPager);
        this.task = task;
    }

    @Override
    public void a(TabLayout.Tab tab) {

    }

    @Override
    public void b(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.d);
        tab.icon.setTint(ContextHelper.Colors.getColor(task.activity, R.color.yellow));
    }

    @Override
    public void c(TabLayout.Tab tab) {
        if (tab != null)
            tab.icon.setTint(ContextHelper.Colors.getColor(task.activity, R.color.light_green));
    }

}
