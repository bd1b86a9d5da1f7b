package o9;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the client API broker. */
public class xn {
}
