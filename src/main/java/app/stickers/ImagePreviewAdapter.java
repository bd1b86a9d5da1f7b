/*
 * Pages through the images list by creating a bare ImageView for each position and removing it
 * when the pager releases it. The list is shared, not copied, and getItemPosition makes the pager
 * rebuild every page on a data change. A tap turns the page's drawable into a URI through
 * ShareDialog.toUri and passes it to listener.
 */
package app.stickers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.emoji.UriCallback;
import dialog.ShareDialog;

/**
 * The preview's pages, one image each, over the live list of loaded images. Tapping a page saves
 * that image and hands its content URI to the listener.
 */
public class ImagePreviewAdapter extends PagerAdapter {
    public final FragmentActivity activity;
    public final ArrayList<Drawable> images;
    public final UriCallback listener;

    public ImagePreviewAdapter(FragmentActivity activity, ArrayList<Drawable> images, UriCallback listener) {
        this.activity = activity;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView page = new ImageView(activity);
        // The drawable is captured when the page is built, so a tap shares this image even if the
        // list changes later.
        final Drawable image = images.get(position);
        page.setImageDrawable(image);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUriSelected(ShareDialog.toUri(activity, image));
            }
        });
        // The view is both added and returned, so it also serves as the page key that
        // isViewFromObject and destroyItem use.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A key is its own view, so identity is the whole match.
        return view == object;
    }

    /** Pages are rebuilt on each change, so images added later show. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
