package o9;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the ad request builder. */
public class hq {

    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
