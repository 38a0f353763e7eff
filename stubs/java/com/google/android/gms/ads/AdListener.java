// Stand-in for the Play services class AdListener (no Play services on this machine).
package com.google.android.gms.ads;

/** Receives ad loading events; every method does nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
