package o9;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the client singletons; f.b is the
 * client API broker.
 */
public class zn {

    public static final zn f = new zn();

    public final xn b = new xn();
}
