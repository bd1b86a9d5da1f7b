// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.Fresco: the SimpleDraweeView stand-in needs no
// image pipeline, so there is nothing to initialize.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    /**
     * Empty, unlike Fresco's initialize, which loads native libraries and builds the image
     * pipeline.
     */
    public static void initialize(Context context) {
    }
}
