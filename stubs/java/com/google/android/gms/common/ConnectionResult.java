// Stand-in for the Play services class ConnectionResult (no Play services on this machine).
package com.google.android.gms.common;

/** The outcome of a connection attempt, as an error code. */
public final class ConnectionResult {

    public static final int API_UNAVAILABLE = 16;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
