package io.lanriza.newsreader.data.model;

/**
 * Model of status of response
 */
public class ResponseStatus {
    /**
     * The HTTP OK code, in the same int form as ResponseBase's status.
     */
    public static final int STATUS_OK = 200;
}
