/*
 * Models one item of a fetched feed as Gson reads it: author, title, snippet, full content, link,
 * publication date, categories and nested media groups that lead down to Content URLs. The
 * News(Entry) constructor copies the date, title, link and author from it. Identity rests on the
 * link alone, so equals and hashCode agree, and hash-based collections treat two entries with the
 * same link as one.
 */
package io.lanriza.newsreader.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Entry implements Serializable {
    private static final String FIELD_AUTHOR = "author";

    @SerializedName(FIELD_AUTHOR)
    private String mAuthor;

    private static final String FIELD_TITLE = "title";

    @SerializedName(FIELD_TITLE)
    private String mTitle;

    private static final String FIELD_CONTENT_SNIPPET = "contentSnippet";

    @SerializedName(FIELD_CONTENT_SNIPPET)
    private String mContentSnippet;


    private static final String FIELD_CONTENT = "content";

    @SerializedName(FIELD_CONTENT)
    private String mContent;

    private static final String FIELD_MEDIA_GROUPS = "mediaGroups";

    /**
     * Gson builds Entry through the implicit no-arg constructor, so this initializer runs and an
     * absent mediaGroups key leaves an empty list rather than null; mCategories has no such
     * default and stays null.
     */
    @SerializedName(FIELD_MEDIA_GROUPS)
    private List<MediaGroup> mMediaGroups = new ArrayList<>();

    private static final String FIELD_CATEGORIES = "categories";

    @SerializedName(FIELD_CATEGORIES)
    private List<String> mCategories;

    private static final String FIELD_LINK = "link";

    @SerializedName(FIELD_LINK)
    private String mLink;

    private static final String FIELD_PUBLISHED_DATE = "publishedDate";

    @SerializedName(FIELD_PUBLISHED_DATE)
    private Date mPublishedDate;

    /**
     * Has no SerializedName, so Gson maps it by its own field name; it is public and has no
     * accessor.
     */
    public String imageUrl;

    public void setContentSnippet(String contentSnippet) {
        mContentSnippet = contentSnippet;
    }

    public String getContentSnippet() {
        return mContentSnippet;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public String getLink() {
        return mLink;
    }

    public void setCategories(List<String> categories) {
        mCategories = categories;
    }

    public List<String> getCategories() {
        return mCategories;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setMediaGroups(List<MediaGroup> mediaGroups) {
        mMediaGroups = mediaGroups;
    }

    public List<MediaGroup> getMediaGroups() {
        return mMediaGroups;
    }

    public void setPublishedDate(Date publishedDate) {
        mPublishedDate = publishedDate;
    }

    public Date getPublishedDate() {
        return mPublishedDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Entry entry = (Entry) o;

        // Equal when both links are null or both are equal strings; e.g. links "a" and "a" give
        // true, and "a" and null give false, whatever the titles.
        return !(mLink != null ? !mLink.equals(entry.mLink) : entry.mLink != null);

    }

    @Override
    public int hashCode() {
        // A null link hashes to 0, matching equals, which treats two null links as equal.
        return mLink != null ? mLink.hashCode() : 0;
    }
}
