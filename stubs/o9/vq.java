package o9;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the SDK's no-op ad loader, which
 * delivers nothing.
 */
public class vq implements k8.e_2.Remote {

    public vq(wq builder) {
    }

    @Override
    public void load(iq request) {
    }
}
