package k8;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: AdRequest. */
public class f_2 {

    public f_2(a_2 builder) {
    }

    /** AdRequest.Builder */
    public static class a_2 {
    }
}
