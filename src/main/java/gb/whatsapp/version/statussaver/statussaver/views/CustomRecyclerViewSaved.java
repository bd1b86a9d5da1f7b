/*
 * Adds nothing to CustomRecyclerView; both constructors pass straight through, and the
 * two-argument one is the one layout inflation calls.
 */
package gb.whatsapp.version.statussaver.statussaver.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The Saved tab's list: a CustomRecyclerView under the name its layout and fragment use.
 */
public class CustomRecyclerViewSaved extends CustomRecyclerView {

    public CustomRecyclerViewSaved(Context context) {
        super(context);
    }

    public CustomRecyclerViewSaved(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
