package io.lanriza.newsreader.data;

import java.io.Serializable;

/**
 * The feed a news list loads.
 */
public class Target implements Serializable {

    private final String mFeedUrl;

    public Target(String feedUrl) {
        mFeedUrl = feedUrl;
    }

    public String getFeedUrl() {
        return mFeedUrl;
    }
}
