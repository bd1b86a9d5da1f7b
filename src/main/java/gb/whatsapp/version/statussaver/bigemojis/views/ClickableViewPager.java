/*
 * A ViewPager that reports single taps as clicks on the current page. The constructor installs, as
 * the touch listener, a TouchForwarder built from this view and a GestureDetector, and the
 * detector's TapGestureListener passes getCurrentItem to itemClickListener.
 */
package gb.whatsapp.version.statussaver.bigemojis.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import dialog.TouchForwarder;

public class ClickableViewPager extends ViewPager {
  public OnItemClickListener itemClickListener;

  public ClickableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    GestureDetector gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
    setOnTouchListener(new TouchForwarder(this, gestureDetector));
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }
  
  public interface OnItemClickListener {
    void onItemClick(int position);
  }
  
  public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      if (itemClickListener != null) {
        itemClickListener.onItemClick(getCurrentItem());
      }
      return true;
    }
  }
}
