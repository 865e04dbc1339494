// Stand-in for the Google Mobile Ads class of this name, for builds and tests without an ad server.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Code reported when there is no ad to serve. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load ends with here: no ad server, so no fill. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill: no ad server available.", "com.google.android.gms.ads");
    }
}
