/*
 * Describes one news item for list display, filled by Gson from underscore-style keys, from a feed
 * Entry, or from a URL alone. It can travel between Android components as a Parcelable:
 * writeToParcel writes the fields, and the protected Parcel constructor, reached through CREATOR,
 * rebuilds them in the same order. Equality combines the numeric ID with the URL, and hashCode
 * mixes the same two fields.
 */
package io.lanriza.newsreader.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.lanriza.newsreader.data.ForbesReaderDataSource;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Model for Forbes News
 */
public class News implements Serializable, Parcelable {
    public static final String FIELD_DATE_PUBLISHED = "date_published";
    @SerializedName(FIELD_DATE_PUBLISHED)
    private Date mDatePublished;

    public static final String FIELD_AUTHOR = "author";
    @SerializedName(FIELD_AUTHOR)
    private String mAuthor;

    public static final String FIELD_SUBTITLE = "subtitle";
    @SerializedName(FIELD_SUBTITLE)
    private String mSubtitle;

    public static final String FIELD_TITLE = "title";
    @SerializedName(FIELD_TITLE)
    private String mTitle;

    public static final String FIELD_NEWS_ID = "news_id";
    @SerializedName(FIELD_NEWS_ID)
    private int mNewsId;

    public static final String FIELD_PHOTO = "photo";
    @SerializedName(FIELD_PHOTO)
    private Photo mPhoto;

    public static final String FIELD_TAGS = "tags";
    @SerializedName(FIELD_TAGS)
    private List<String> mTags;

    public static final String FIELD_CATEGORY = "category";
    @SerializedName(FIELD_CATEGORY)
    private String mCategory;

    public static final String FIELD_NEWS_URL = "news_url";
    @SerializedName(FIELD_NEWS_URL)
    private String mNewsUrl;

    /**
     * The entry's link becomes the news URL, and the URL returned by
     * ForbesReaderDataSource.getImageUrl becomes the thumbnail of a fresh Photo; the ID stays 0,
     * and subtitle, tags and category stay null.
     */
    public News(Entry entry) {
        mDatePublished = entry.getPublishedDate();
        mTitle = entry.getTitle();
        mNewsUrl = entry.getLink();
        mPhoto = new Photo();
        mPhoto.setThumbnail(ForbesReaderDataSource.getImageUrl(entry));
        mAuthor = entry.getAuthor();
    }


    public News() {
    }

    /**
     * Sets only the URL; with the default ID of 0 this equals an entry-built item that has the
     * same link.
     */
    public News(String newsUrl) {
        this.mNewsUrl = newsUrl;
    }

    public Date getDatePublished() {
        return mDatePublished;
    }

    public void setDatePublished(Date datePublished) {
        mDatePublished = datePublished;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public Photo getPhoto() {
        return mPhoto;
    }

    public void setPhoto(Photo photo) {
        mPhoto = photo;
    }

    public List<String> getTags() {
        return mTags;
    }

    public void setTags(List<String> tags) {
        mTags = tags;
    }

    public int getNewsId() {
        return mNewsId;
    }

    public void setNewsId(int newsId) {
        mNewsId = newsId;
    }

    public String getNewsUrl() {
        return mNewsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        mNewsUrl = newsUrl;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        News news = (News) o;

        if (mNewsId != news.mNewsId) return false;
        // Both fields must match: IDs first, then URLs, with two nulls counting as equal; e.g. ID
        // 0 with URL "u" equals any other item with ID 0 and "u".
        return !(mNewsUrl != null ? !mNewsUrl.equals(news.mNewsUrl) : news.mNewsUrl != null);

    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier mix of the same two fields; e.g. ID 5 with a null URL gives 31 *
        // 5 + 0 = 155.
        int result = mNewsId;
        result = 31 * result + (mNewsUrl != null ? mNewsUrl.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null date is written as -1 and read back as null, so a date exactly -1 ms from the
        // epoch also comes back null.
        dest.writeLong(this.mDatePublished != null ? this.mDatePublished.getTime() : -1);
        dest.writeInt(this.mNewsId);
        dest.writeString(this.mTitle);
        dest.writeString(this.mSubtitle);
        dest.writeString(this.mCategory);
        dest.writeStringList(this.mTags);
        // Flags 0 writes the Photo through its own writeToParcel; a null photo is written as null
        // and read back as null.
        dest.writeParcelable(this.mPhoto, 0);
        dest.writeString(this.mNewsUrl);
        dest.writeString(this.mAuthor);
    }

    /**
     * Reads must follow the exact order of writeToParcel; adding or moving a field on one side
     * only shifts every later read onto the wrong value.
     */
    protected News(Parcel in) {
        long tmpMDatePublished = in.readLong();
        this.mDatePublished = tmpMDatePublished == -1 ? null : new Date(tmpMDatePublished);
        this.mNewsId = in.readInt();
        this.mTitle = in.readString();
        this.mSubtitle = in.readString();
        this.mCategory = in.readString();
        this.mTags = in.createStringArrayList();
        this.mPhoto = in.readParcelable(Photo.class.getClassLoader());
        this.mNewsUrl = in.readString();
        this.mAuthor = in.readString();
    }

    /**
     * The Parcelable contract requires this static field, which Android uses to rebuild News
     * objects and arrays.
     */
    public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
