/*
 * Holds one friend-list row: display data, its sort letter, and the check and enabled flags the
 * adapter reads and toggles. A row can be copied with clone, serialized, or passed between
 * components as a Parcelable. The parcel constructor and writeToParcel must keep the same field
 * order, or fields are read into the wrong members.
 */
package com.zensavik.module.friend.friendlist;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FriendListBean implements Cloneable, Serializable, Parcelable {

    public FriendListBean() {

    }

    /**
     * Shallow copy made by Object.clone; the String fields are shared, which does no harm because
     * strings are immutable.
     */
    @Override
    public FriendListBean clone() throws CloneNotSupportedException {
        return (FriendListBean) super.clone();
    }

    public String sortLetter, easemob_user;
    public String nickname;
    public String real_name;
    public String avatar;
    public String remarkName;
    public boolean isCheck;
    /**
     * Rows start selectable; when false, the adapter disables the row's content view and shows the
     * default check icon.
     */
    public boolean isEnabled = true;
    public int status;
    public int user_id;

    /**
     * Reads fields in exactly the order writeToParcel writes them; each boolean travels as one
     * byte, nonzero meaning true.
     */
    protected FriendListBean(Parcel in) {
        sortLetter = in.readString();
        easemob_user = in.readString();
        nickname = in.readString();
        real_name = in.readString();
        avatar = in.readString();
        remarkName = in.readString();
        isCheck = in.readByte() != 0;
        isEnabled = in.readByte() != 0;
        status = in.readInt();
        user_id = in.readInt();
    }

    public static final Creator<FriendListBean> CREATOR = new Creator<FriendListBean>() {
        @Override
        public FriendListBean createFromParcel(Parcel in) {
            return new FriendListBean(in);
        }

        @Override
        public FriendListBean[] newArray(int size) {
            return new FriendListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sortLetter);
        dest.writeString(easemob_user);
        dest.writeString(nickname);
        dest.writeString(real_name);
        dest.writeString(avatar);
        dest.writeString(remarkName);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeInt(status);
        dest.writeInt(user_id);
    }
}
