package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served): AdRequest, which carries nothing here. */
public class AdRequest {

    private AdRequest() {
    }

    /** AdRequest.Builder */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
