/*
 * Serves pages from two parallel lists, fragmentList and titleList, which callers fill directly
 * and which must keep the same length and order.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a media viewer, one fragment and title per item. Pages can be removed; every page
 * is rebuilt on notifyDataSetChanged so a removed one does not stay on screen.
 */
public class MediaPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * getCount follows this list, so each fragment added needs a title added at the same index.
     */
    public final List<Fragment> fragmentList = new ArrayList<>();
    public final List<String> titleList = new ArrayList<>();

    public MediaPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Removes a page and its title together. The caller then calls notifyDataSetChanged. Because
     * getItemPosition answers POSITION_NONE, the pager drops every page and asks getItem again in
     * the new order.
     */
    public void removeItem(int position) {
        fragmentList.remove(position);
        titleList.remove(position);
    }
}
