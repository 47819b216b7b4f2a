/*
 * One applicant in a group join request, holding nickname, avatar and identification status;
 * OrganizationGroupInfoBean keeps a list of them. It is both Serializable and Parcelable, and the
 * Parcelable form writes and reads the fields one by one.
 */
package com.zensavik.module.forum.organizationGroup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 申请用户列表类
 */

public class RequestGroupUserBean implements Serializable, Parcelable {

    public String nickname;
    public String avatar;
    public int identification_status;  // 认证状态（2已认证 1待审核 -1未通过）


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.identification_status);
    }

    public RequestGroupUserBean() {
    }

    protected RequestGroupUserBean(Parcel in) {
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.identification_status = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<RequestGroupUserBean> CREATOR = new Parcelable.Creator<RequestGroupUserBean>() {
        @Override
        public RequestGroupUserBean createFromParcel(Parcel source) {
            return new RequestGroupUserBean(source);
        }

        @Override
        public RequestGroupUserBean[] newArray(int size) {
            return new RequestGroupUserBean[size];
        }
    };
}
