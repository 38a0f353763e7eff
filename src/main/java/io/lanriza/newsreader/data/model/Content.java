/*
 * Holds one media item of a feed entry, read by Gson from the url, type and medium keys and kept
 * as a list inside MediaGroup.
 */
package io.lanriza.newsreader.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Content implements Serializable {

    public Content() {}

    private static final String FIELD_URL = "url";

    @SerializedName(FIELD_URL)
    private String mUrl;

    private static final String FIELD_TYPE = "type";

    @SerializedName(FIELD_TYPE)
    private String mType;

    private static final String FIELD_MEDIUM = "medium";

    @SerializedName(FIELD_MEDIUM)
    private String mMedium;

    /**
     * Sets only URL and medium; type stays null until setType is called, so anything reading
     * getType must allow for null.
     */
    public Content(String url, String medium) {
        this.mMedium = medium;
        this.mUrl = url;
    }

    public void setType(String type){
        mType = type;
    }

    public String getType() {
        return mType;
    }

    public void setMedium(String medium) {
        this.mMedium = medium;
    }

    public String getMedium() {
        return mMedium;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
