/*
 * Carries an image's id, its path and its encoded bytes between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor must handle the three fields in the
 * same order.
 */
package com.pelravel.armutha.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfo implements Parcelable {

    private String imageId;
    private String path;

    private byte[] imageEncoded;

    public byte[] getImageEncoded() {
        return imageEncoded;
    }

    public String getImageId() {
        return imageId;
    }

    public String getPath() {
        return path;
    }

    public void setImageEncoded(byte[] imageEncoded) {
        this.imageEncoded = imageEncoded;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageId);
        dest.writeString(this.path);
        // A null array is written as a length of -1, which createByteArray turns back into null,
        // so an ImageInfo without bytes survives the round trip.
        dest.writeByteArray(this.imageEncoded);
    }

    public ImageInfo() {
    }

    private ImageInfo(Parcel in) {
        this.imageId = in.readString();
        this.path = in.readString();
        this.imageEncoded = in.createByteArray();
    }

    /**
     * Android rebuilds instances through this creator, which delegates to the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ImageInfo> CREATOR = new Parcelable.Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
