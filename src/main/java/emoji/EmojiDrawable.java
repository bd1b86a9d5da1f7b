/*
 * A BitmapDrawable that adds nothing, passing the given resources and bitmap straight to its
 * parent.
 */
package emoji;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class EmojiDrawable extends BitmapDrawable {

    public EmojiDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
