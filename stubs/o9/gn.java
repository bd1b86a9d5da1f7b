package o9;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the ad request parcelizer. */
public class gn {

    public static final gn a = new gn();
}
