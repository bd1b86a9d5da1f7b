package o9;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: an R8 lambda group; case 0 hands an
 * init callback the manager's status.
 */
public class lq implements Runnable {

    private final oq manager;
    private final p8.c_2 callback;

    public lq(oq manager, p8.c_2 callback, int type) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a(manager.g);
    }
}
