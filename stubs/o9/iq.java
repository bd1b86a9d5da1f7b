package o9;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the ad request. */
public class iq {

    public iq(hq builder) {
    }
}
