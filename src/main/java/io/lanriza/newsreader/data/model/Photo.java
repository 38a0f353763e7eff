/*
 * Describes one image in up to three sizes plus a caption and credit, read by Gson from underscore
 * keys and passed between components as a Parcelable. News and NewsDetails nest it, so its own
 * parcel layout is embedded inside theirs.
 */
package io.lanriza.newsreader.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model for Photo
 */
public class Photo implements Serializable, Parcelable {
    public static final String FIELD_DESCRIPTION = "description";
    @SerializedName(FIELD_DESCRIPTION)
    private String description;

    public static final String FIELD_AUTHOR = "author";
    @SerializedName(FIELD_AUTHOR)
    private String author;

    public static final String FIELD_THUMBNAIL_SMALL = "thumbnail_small";
    @SerializedName(FIELD_THUMBNAIL_SMALL)
    private String thumbnailSmall;

    public static final String FIELD_THUMBNAIL = "thumbnail";
    @SerializedName(FIELD_THUMBNAIL)
    private String thumbnail;

    public static final String FIELD_PHOTO_BIG = "photo_big";
    @SerializedName(FIELD_PHOTO_BIG)
    private String photoBig;

    /**
     * Uses one URL for both the big photo and the regular thumbnail, leaving thumbnailSmall,
     * description and author null.
     */
    public Photo(String url) {
        this.photoBig = url;
        this.thumbnail = url;
    }

    public Photo() {
    }

    public String getThumbnailSmall() {
        return thumbnailSmall;
    }

    public void setThumbnailSmall(String thumbnailSmall) {
        this.thumbnailSmall = thumbnailSmall;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPhotoBig() {
        return photoBig;
    }

    public void setPhotoBig(String photoBig) {
        this.photoBig = photoBig;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is small thumbnail, thumbnail, big photo, description, author, which
        // differs from the declaration order; the Parcel constructor repeats this exact order.
        dest.writeString(this.thumbnailSmall);
        dest.writeString(this.thumbnail);
        dest.writeString(this.photoBig);
        dest.writeString(this.description);
        dest.writeString(this.author);
    }

    /**
     * Photo sits inside News and NewsDetails parcels, so a read out of step here also misaligns
     * every field they read after the photo.
     */
    protected Photo(Parcel in) {
        this.thumbnailSmall = in.readString();
        this.thumbnail = in.readString();
        this.photoBig = in.readString();
        this.description = in.readString();
        this.author = in.readString();
    }

    /**
     * readParcelable in News and NewsDetails reaches this through the class loader, and
     * createTypedArrayList uses it directly for the photos list.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
