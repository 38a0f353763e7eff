/*
 * Maps the outer envelope of a feed reply: responseData holds the feed wrapper, responseStatus a
 * numeric code and responseDetails a message. The status is a primitive, so it reads as 0 when the
 * key is absent.
 */
package io.lanriza.newsreader.data.model;

import com.google.gson.annotations.SerializedName;

public class ResponseBase {

    private static final String FIELD_RESPONSE_DATA = "responseData";

    @SerializedName(FIELD_RESPONSE_DATA)
    private ResponseFeed mResponseFeed;

    private static final String FIELD_RESPONSE_STATUS = "responseStatus";

    @SerializedName(FIELD_RESPONSE_STATUS)
    private int mResponseStatus;

    private static final String FIELD_RESPONSE_DETAILS = "responseDetails";

    /**
     * Read from the plural responseDetails key, while the field and accessors use the singular.
     */
    @SerializedName(FIELD_RESPONSE_DETAILS)
    private String mResponseDetail;

    public void setResponseStatus(int responseStatus) {
        mResponseStatus = responseStatus;
    }

    public int getResponseStatus() {
        return mResponseStatus;
    }

    public void setResponseDetail(String responseDetail) {
        mResponseDetail = responseDetail;
    }

    public String getResponseDetail() {
        return mResponseDetail;
    }

    public void setResponseFeed(ResponseFeed responseFeed) {
        this.mResponseFeed = responseFeed;
    }

    public ResponseFeed getResponseFeed() {
        return mResponseFeed;
    }
}
