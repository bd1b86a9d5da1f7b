/*
 * A RecyclerView that reports zero strength for its top fading edge, so any fading edge shows only
 * at the bottom.
 */
package gb.whatsapp.version.statussaver.bigemojis.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView {
  public BottomFadingRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public float getTopFadingEdgeStrength() {
    return 0;
  }
}
