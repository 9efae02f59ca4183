/*
 * Wraps one group id that Gson reads from the "group_id" key, and lets it travel in an Android
 * Parcel. writeToParcel writes the single int, and the private Parcel constructor, reached through
 * CREATOR, reads it back.
 */
package com.pelravel.armutha.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GroupIds implements Parcelable {

@SerializedName("group_id")
    private int groupId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupId);
    }

    public GroupIds() {
    }

    private GroupIds(Parcel in) {
        this.groupId = in.readInt();
    }

    /**
     * Service uses this creator to rebuild its list of group ids from a Parcel.
     */
    public static final Parcelable.Creator<GroupIds> CREATOR = new Parcelable.Creator<GroupIds>() {
        @Override
        public GroupIds createFromParcel(Parcel source) {
            return new GroupIds(source);
        }

        @Override
        public GroupIds[] newArray(int size) {
            return new GroupIds[size];
        }
    };
}
