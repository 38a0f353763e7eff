/*
 * Holds the full body of one news item as Gson reads it, adding content, lead photo, a photo list,
 * tags, keywords and comments to fields News also has. Like News it is Parcelable, writing twelve
 * fields in one fixed order that the protected Parcel constructor replays, with nested Photo and
 * Comment lists rebuilt through their CREATOR fields. It defines no equals or hashCode, so two
 * instances compare by identity.
 */
package io.lanriza.newsreader.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Model for Forbes News details
 */
public class NewsDetails implements Serializable, Parcelable {
    public static final String FIELD_TITLE = "title";
    @SerializedName(FIELD_TITLE)
    private String mTitle;

    public static final String FIELD_SUBTITLE = "subtitle";
    @SerializedName(FIELD_SUBTITLE)
    private String mSubtitle;

    public static final String FIELD_DATE_PUBLISHED = "date_published";
    @SerializedName(FIELD_DATE_PUBLISHED)
    private Date mDatePublished;

    public static final String FIELD_CATEGORY = "category";
    @SerializedName(FIELD_CATEGORY)
    private String mCategory;

    public static final String FIELD_CONTENT = "content";
    @SerializedName(FIELD_CONTENT)
    private String mContent;

    public static final String FIELD_LEAD_PHOTO = "lead_photo";
    @SerializedName(FIELD_LEAD_PHOTO)
    private Photo mLeadPhoto;

    public static final String FIELD_TAGS = "tags";
    @SerializedName(FIELD_TAGS)
    private List<String> mTags;

    public static final String FIELD_KEYWORDS = "keywords";
    @SerializedName(FIELD_KEYWORDS)
    private List<String> mKeywords;

    public static final String FIELD_PHOTOS = "photos";
    @SerializedName(FIELD_PHOTOS)
    private List<Photo> mPhotos;

    public static final String FIELD_AUTHOR = "author";
    @SerializedName(FIELD_AUTHOR)
    private String mAuthor;

    /**
     * Unlike the underscore keys around it and news_url in News, this JSON key is camelCase, so
     * the URL arrives under a different key here than for News.
     */
    public static final String FIELD_NEWS_URL = "newsUrl";
    @SerializedName(FIELD_NEWS_URL)
    private String mNewsUrl;

    public static final String FIELD_COMMENTS = "comments";
    @SerializedName(FIELD_COMMENTS)
    private List<Comment> mComments;

    public List<Comment> getComments() {
        return mComments;
    }

    public void setComments(List<Comment> comments) {
        mComments = comments;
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

    public Date getDatePublished() {
        return mDatePublished;
    }

    public void setDatePublished(Date datePublished) {
        mDatePublished = datePublished;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public List<String> getTags() {
        return mTags;
    }

    public void setTags(List<String> tags) {
        mTags = tags;
    }

    /**
     * Returns the Photo objects read from the photos key, not plain URL strings.
     */
    public List<Photo> getPhotosUrls() {
        return mPhotos;
    }

    public void setPhotosUrls(List<Photo> photosUrls) {
        mPhotos = photosUrls;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public Photo getLeadPhoto() {
        return mLeadPhoto;
    }

    public void setLeadPhoto(Photo leadPhoto) {
        mLeadPhoto = leadPhoto;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setNewsUrl(String newsUrl) {
        mNewsUrl = newsUrl;
    }

    public String getNewsUrl() {
        return mNewsUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        dest.writeString(this.mSubtitle);
        // -1 stands for a null date, and the constructor maps it back to null.
        dest.writeLong(this.mDatePublished != null ? this.mDatePublished.getTime() : -1);
        dest.writeString(this.mCategory);
        dest.writeString(this.mContent);
        // Written between content and tags, so the read side must call readParcelable at the same
        // point.
        dest.writeParcelable(this.mLeadPhoto, 0);
        dest.writeStringList(this.mTags);
        dest.writeStringList(this.mKeywords);
        // Typed lists write each Photo and Comment without class names, so reading needs the
        // matching CREATOR rather than a class loader; a null list reads back as null.
        dest.writeTypedList(this.mPhotos);
        dest.writeString(this.mAuthor);
        dest.writeString(this.mNewsUrl);
        dest.writeTypedList(this.mComments);
    }

    /**
     * No-arg constructor for Gson and for callers that fill fields through setters.
     */
    public NewsDetails() {
    }

    /**
     * Replays the twelve writes in order: title, subtitle, date, category, content, lead photo,
     * tags, keywords, photos, author, URL, comments; any mismatch corrupts every later field.
     */
    protected NewsDetails(Parcel in) {
        this.mTitle = in.readString();
        this.mSubtitle = in.readString();
        long tmpMDatePublished = in.readLong();
        this.mDatePublished = tmpMDatePublished == -1 ? null : new Date(tmpMDatePublished);
        this.mCategory = in.readString();
        this.mContent = in.readString();
        this.mLeadPhoto = in.readParcelable(Photo.class.getClassLoader());
        this.mTags = in.createStringArrayList();
        this.mKeywords = in.createStringArrayList();
        this.mPhotos = in.createTypedArrayList(Photo.CREATOR);
        this.mAuthor = in.readString();
        this.mNewsUrl = in.readString();
        // Uses Comment.CREATOR to rebuild each comment from the layout that writeTypedList wrote.
        this.mComments = in.createTypedArrayList(Comment.CREATOR);
    }

    /**
     * The Parcelable contract requires this static creator to rebuild single objects and arrays.
     */
    public static final Creator<NewsDetails>CREATOR = new Creator<NewsDetails>() {
        public NewsDetails createFromParcel(Parcel source) {
            return new NewsDetails(source);
        }

        public NewsDetails[] newArray(int size) {
            return new NewsDetails[size];
        }
    };
}
