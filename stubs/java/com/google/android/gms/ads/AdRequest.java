// Stand-in for the Play services class AdRequest (no Play services on this machine).
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing, since no ad is ever served. */
public final class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
