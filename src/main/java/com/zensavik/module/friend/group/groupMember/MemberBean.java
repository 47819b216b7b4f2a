/*
 * Holds one group member as passed between screens: ids, avatar, nickname, owner and friend flags,
 * list UI state and optional group card info. It is Parcelable so it can travel in Intent extras,
 * and Cloneable so the member list can give each copy its own sortLetter. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.zensavik.module.friend.group.groupMember;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberBean implements Cloneable, Parcelable {

    /**
     * Section letter used for sorting and letter headers; the member list assigns it on clones,
     * and it is also carried through parcels.
     */
    public String sortLetter;

    public int user_group_id;
    public int user_id;
    public int user_group_member_id;
    public String created_at;
    public String easemob_user;
    public String avatar; //头像
    public String nickname;
    public int is_owner;
    /**
     * Defaults to enabled; written to the parcel as one byte, 1 for true.
     */
    public boolean isEnabled = true;
    public boolean isCheck;
    public int is_friend; //是否是好友（群名片）
    public GroupCardInfoBean info; //群名片信息

    public MemberBean() {

    }

    @Override
    public MemberBean clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same info object.
        return (MemberBean) super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sortLetter);
        dest.writeInt(this.user_group_id);
        dest.writeInt(this.user_id);
        dest.writeInt(this.user_group_member_id);
        dest.writeString(this.created_at);
        dest.writeString(this.easemob_user);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeInt(this.is_owner);
        dest.writeByte(this.isEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_friend);
        // info goes through Java serialization, so GroupCardInfoBean must be Serializable; a null
        // info comes back as null.
        dest.writeSerializable(this.info);
    }

    protected MemberBean(Parcel in) {
        this.sortLetter = in.readString();
        this.user_group_id = in.readInt();
        this.user_id = in.readInt();
        this.user_group_member_id = in.readInt();
        this.created_at = in.readString();
        this.easemob_user = in.readString();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.is_owner = in.readInt();
        // Booleans are read back from bytes, with any non-zero value counting as true.
        this.isEnabled = in.readByte() != 0;
        this.isCheck = in.readByte() != 0;
        this.is_friend = in.readInt();
        this.info = (GroupCardInfoBean) in.readSerializable();
    }

    public static final Parcelable.Creator<MemberBean> CREATOR = new Parcelable.Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel source) {
            return new MemberBean(source);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };
}
