/*
 * A file record carried between screens, both Serializable and Parcelable. GroupFileActivity
 * receives a list of these through an intent and opens file_url when a row is tapped.
 */
package com.zensavik.module.forum.organizationGroup.groupFile;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GroupFileBean implements Serializable, Parcelable {
    public int rganization_file_id;
    public int organization_id;
    public String file_url;
    public String file_name;
    public String created_at;

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes two ints and then three strings; the Parcel constructor must read them back in this
     * same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rganization_file_id);
        dest.writeInt(this.organization_id);
        dest.writeString(this.file_url);
        dest.writeString(this.file_name);
        dest.writeString(this.created_at);
    }

    public GroupFileBean() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; adding or reordering a field on only one
     * side would shift every later value.
     */
    protected GroupFileBean(Parcel in) {
        this.rganization_file_id = in.readInt();
        this.organization_id = in.readInt();
        this.file_url = in.readString();
        this.file_name = in.readString();
        this.created_at = in.readString();
    }

    /**
     * Parcelable needs this creator to rebuild beans, for example when GroupFileActivity calls
     * getParcelableArrayListExtra.
     */
    public static final Parcelable.Creator<GroupFileBean> CREATOR =
        new Parcelable.Creator<GroupFileBean>() {
            @Override public GroupFileBean createFromParcel(Parcel source) {
                return new GroupFileBean(source);
            }

            @Override public GroupFileBean[] newArray(int size) {
                return new GroupFileBean[size];
            }
        };
}
