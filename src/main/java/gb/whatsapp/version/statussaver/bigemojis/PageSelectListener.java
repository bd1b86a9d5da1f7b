package gb.whatsapp.version.statussaver.bigemojis;

import android.content.res.Configuration;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener that holds the load task only to reach its activity. onPageSelected returns early
 * on tablets when position is 0.
 */
public class PageSelectListener implements ViewPager.OnPageChangeListener {

    public final EmojiActivity.EmojiLoadTask task;

    public PageSelectListener(EmojiActivity.EmojiLoadTask task) {
        this.task = task;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            if (task.activity.isTablet) return;
            //noinspection ConstantConditions
            if (task.activity.getApplicationContext().getResources().getConfiguration().orientation !=
                    Configuration.ORIENTATION_LANDSCAPE) {
            }
        }
    }


}
