/*
 * Groups the Content items of one feed entry under the contents key; the list starts empty, so an
 * absent key yields no items rather than null.
 */
package io.lanriza.newsreader.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaGroup implements Serializable {
    public MediaGroup() {}

    private static final String FIELD_CONTENTS = "contents";

    @SerializedName(FIELD_CONTENTS)
    private List<Content> mContents = new ArrayList<>();

    public void setContents(List<Content> contents){
        mContents = contents;
    }

    public List<Content> getContents() {
        return mContents;
    }
}
