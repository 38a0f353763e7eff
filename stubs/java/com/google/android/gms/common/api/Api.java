// Stand-in for the Play services class Api (no Play services on this machine).
package com.google.android.gms.common.api;

/** Names an API a client may be built with. */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
