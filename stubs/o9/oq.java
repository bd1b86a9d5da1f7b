package o9;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: MobileAdsSettingManager. Initialisation
 * completes at once: the init listener given to the remote manager runs the queued callbacks with an
 * empty adapter-status map.
 */
public class oq {

    private static oq instance;

    /** Init callbacks waiting for the end of initialisation. */
    public final List<p8.c_2> a = new ArrayList<>();
    /** Lock. */
    public final Object b = new Object();
    /** Remote manager, made by d(Context). */
    public Remote c;
    /** Initialising. */
    public boolean d;
    /** Initialised. */
    public boolean e;
    /** Request configuration. */
    public final Object f = new Object();
    /** Initialisation status. */
    public p8.b_2 g;

    /** getInstance() */
    public static synchronized oq b() {
        if (instance == null) {
            instance = new oq();
        }
        return instance;
    }

    /** getInitializationStatus() */
    public p8.b_2 a() {
        synchronized (b) {
            return g != null ? g : new x8.d_2(this, 1);
        }
    }

    /** getVersionString() */
    public String c() {
        return "0.0.0";
    }

    /** Binds the remote manager. */
    public void d(Context context) {
        if (c == null) {
            c = new Remote();
        }
    }

    /** The SDK's remote settings manager; initialize() ends at once. */
    public static class Remote {
        private nq listener;

        /** addInitializationListener */
        public void n1(nq listener) {
            this.listener = listener;
        }

        /** setAdapterCreator */
        public void C3(b10 adapterCreator) {
        }

        /** initialize() */
        public void i() {
            if (listener != null) {
                listener.onComplete();
            }
        }

        /** openDebugMenu-style call with a wrapped context; does nothing here. */
        public void b2(String adUnitId, m9.b_2<?> wrapper) {
        }
    }
}
