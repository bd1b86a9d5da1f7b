/*
 * Builds each intro page from item_intro_slide and fills its tv_slide text from a string array,
 * choosing the text by the slide number at that position.
 */
package app.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import gb.whatsapp.version.statussaver.R;

/**
 * The intro's slides; slide number n (from 1) shows the n-th text of R.array.intro_slides.
 */
public class IntroPagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * Slide numbers start at 1 and must lie between 1 and the array length, or the lookup throws.
     * For example, slides [1, 3] give two pages showing the first and third texts.
     */
    public final List<Integer> slides;

    public IntroPagerAdapter(Context context, List<Integer> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is added explicitly below, so it is inflated with attachToRoot false to avoid
        // adding it twice.
        View page = LayoutInflater.from(context).inflate(R.layout.item_intro_slide, container, false);
        // The array is read again for each page built. The number at this position minus one is
        // the index, so slide 3 shows texts[2].
        String[] texts = context.getResources().getStringArray(R.array.intro_slides);
        ((TextView) page.findViewById(R.id.tv_slide)).setText(texts[slides.get(position) - 1]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
