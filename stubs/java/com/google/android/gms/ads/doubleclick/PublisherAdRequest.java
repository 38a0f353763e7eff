// Stand-in for the Play services class PublisherAdRequest (no Play services on this machine).
package com.google.android.gms.ads.doubleclick;

/** A request for a publisher ad; it carries nothing, since no ad is ever served. */
public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
