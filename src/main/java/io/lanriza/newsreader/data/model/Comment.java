package io.lanriza.newsreader.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Model for a comment on a news item. The feeds carry no comments, so it holds no fields yet.
 */
public class Comment implements Serializable, Parcelable {

    public Comment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        public Comment createFromParcel(Parcel source) {
            return new Comment();
        }

        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
