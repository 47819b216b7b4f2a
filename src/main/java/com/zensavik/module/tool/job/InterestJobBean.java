/*
 * Parcelable holder for an identity id, a name and an is_follow int, so instances can be put into
 * a Bundle or Intent and rebuilt on the other side.
 */
package com.zensavik.module.tool.job;

import android.os.Parcel;
import android.os.Parcelable;

public class InterestJobBean implements Parcelable {
    public int identity_id;//职位
    public String name;//职位名称
    public int is_follow;

    public InterestJobBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (int, String, int); changing one order
     * without the other shifts every later field.
     */
    protected InterestJobBean(Parcel in) {
        this.identity_id = in.readInt();
        this.name = in.readString();
        this.is_follow = in.readInt();
    }

    public static final Creator<InterestJobBean> CREATOR = new Creator<InterestJobBean>() {
        @Override
        public InterestJobBean createFromParcel(Parcel source) {
            return new InterestJobBean(source);
        }

        @Override
        public InterestJobBean[] newArray(int size) {
            return new InterestJobBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.identity_id);
        dest.writeString(this.name);
        dest.writeInt(this.is_follow);
    }
}
