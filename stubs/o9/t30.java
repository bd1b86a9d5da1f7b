package o9;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the NativeAd implementation. */
public abstract class t30 extends x8.b_2 {

    /** The remote native ad. */
    public Remote a;
    /** The icon, or null. */
    public Image c;

    public interface Remote {
        /** getHeadline() */
        String u() throws RemoteException;
    }

    /** NativeAd.Image */
    public static class Image {
        /** getDrawable() */
        public Drawable b;
    }
}
