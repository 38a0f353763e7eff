package io.lanriza.newsreader.data.model.base;

/**
 * The data a {@link io.lanriza.newsreader.data.model.Response} carries, with its status.
 */
public class ResponseBase<T> {

    private final T mData;
    private final int mStatus;

    public ResponseBase(T data, int status) {
        mData = data;
        mStatus = status;
    }

    public T getData() {
        return mData;
    }

    public int getStatus() {
        return mStatus;
    }
}
