/*
 * Sets the typeface in every constructor after super, so inflated fields and fields built in code
 * look alike, and any font from a style is replaced.
 */
package gb.whatsapp.version.statussaver.statussaver.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that writes in the bundled Montserrat typeface.
 */
public class MontserratEditText extends AppCompatEditText {

    public MontserratEditText(Context context) {
        super(context);
        applyFont();
    }

    public MontserratEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MontserratEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // Each field creates its own Typeface from the asset file; createFromAsset throws at
        // construction if the file is missing.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Regular.ttf"));
    }
}
