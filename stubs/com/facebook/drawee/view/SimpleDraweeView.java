// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView: Fresco cannot run under Robolectric here
// (SoLoader needs the app's native library folder and the image pipeline its libimagepipeline.so), so the image
// is loaded at once by ImageView.setImageURI through the URI's ContentResolver.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    /**
     * Fresco's own XML attributes, such as placeholders, are not read here, unlike the library's
     * view.
     */
    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
