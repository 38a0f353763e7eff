/*
 * Unwraps responseData one level, exposing the Feed found under the feed key.
 */
package io.lanriza.newsreader.data.model;

import com.google.gson.annotations.SerializedName;

public class ResponseFeed {

    private static final String FIELD_FEED = "feed";

    @SerializedName(FIELD_FEED)
    private Feed mFeed;

    public void setFeed(Feed feed) {
        mFeed = feed;
    }

    public Feed getFeed() {
        return mFeed;
    }
}
