/*
 * A plain AppCompat button that carries a font style id and a public active flag, both set by
 * other code; unicodeId stays 0 until setUnicodeId is called.
 */
package buttons;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button for one font style of FontsActivity: unicodeId is the style's id, and active marks the
 * button whose style typed text is converted to.
 */
public class FontButton extends AppCompatButton {
    public boolean active;
    private int unicodeId;

    public FontButton(Context context) {
        super(context);
    }

    public int getUnicodeId() {
        return unicodeId;
    }

    public void setUnicodeId(int unicodeId) {
        this.unicodeId = unicodeId;
    }
}
