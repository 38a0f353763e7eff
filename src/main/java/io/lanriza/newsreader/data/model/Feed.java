/*
 * Gson model for the feed object in the service answer, holding its entries.
 */
package io.lanriza.newsreader.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The feed under responseData: its entries.
 */
public class Feed {

    private static final String FIELD_ENTRIES = "entries";

    /**
     * Null when the answer has no entries field. loadFeed checks for that.
     */
    @SerializedName(FIELD_ENTRIES)
    private List<Entry> mEntries;

    public List<Entry> getEntries() {
        return mEntries;
    }
}
