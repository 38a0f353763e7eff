/*
 * Wraps a typed payload under the response key; the field type is the generic ResponseBase from
 * the base subpackage, not the non-generic ResponseBase in this package.
 */
package io.lanriza.newsreader.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Generic Response Model
 */
public class Response<T> {
    public static final String FIELD_RESPONSE = "response";
    @SerializedName(FIELD_RESPONSE)
    public io.lanriza.newsreader.data.model.base.ResponseBase<T> response;

    public io.lanriza.newsreader.data.model.base.ResponseBase<T> getResponse() {
        return response;
    }

    public void setResponse(io.lanriza.newsreader.data.model.base.ResponseBase<T> response) {
        this.response = response;
    }
}
