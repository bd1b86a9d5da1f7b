package o9;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the SDK's no-op ad loader builder. */
public class wq {
}
