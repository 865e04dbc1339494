// Stand-in for the Google Mobile Ads class of this name, for builds and tests without an ad server.
package com.google.android.gms.ads;

/** An error that a load or show reports; the code only passes it on. */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
