package o9;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the init-complete listener the
 * settings manager hands to its remote manager; it marks the manager initialised and runs the queued callbacks.
 */
public class nq {

    private final oq manager;

    public nq(oq manager) {
        this.manager = manager;
    }

    void onComplete() {
        List<p8.c_2> callbacks;
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            manager.g = new x8.d_2(manager, 1);
            callbacks = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        for (p8.c_2 callback : callbacks) {
            callback.a(manager.g);
        }
    }
}
