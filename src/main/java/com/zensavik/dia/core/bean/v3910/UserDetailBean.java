/*
 * Holds one user's profile and serves it through IUserInfo. Empty or null text is replaced on
 * read: count strings become "0" and other text becomes "". Integer codes for sex, identification
 * and follow status are stored raw and mapped on each read through SexEnum, IdentificationStatus
 * and UserFansFollowStatusManager. The public fields can be set directly, while the private ones
 * are filled by the full constructor.
 */
package com.zensavik.dia.core.bean.v3910;

import android.text.TextUtils;

import com.zensavik.dia.common.bean.userinfo.IUserInfo;
import com.zensavik.dia.common.bean.userinfo.IdentificationStatus;
import com.zensavik.dia.common.bean.userinfo.SexEnum;

public class UserDetailBean implements IUserInfo {
    private String articleCountFormat;
    public String avatar;
    public String background;
    private String fansCountFormat;
    private String followCountFormat;
    /**
     * Raw code read through getFollowStatus: 1 maps to already, 2 to each, and any other value, 0
     * included, to not.
     */
    private int followStatus;
    private int id;
    private int identificationStatus;
    private boolean isSelf;
    private String likeCountFormat;
    private String nickname;
    private int sex;
    public String signature;
    public ShareInfoBean shareInfo;

    public UserDetailBean() {
    }

    @Override
    public String getArticleCountFormat() {
        // Returns "0" for both null and empty, so a missing count shows as zero rather than blank.
        return TextUtils.isEmpty(articleCountFormat)?"0":articleCountFormat;
    }

    @Override
    public String getAvatar() {
        return TextUtils.isEmpty(avatar)?"":avatar;
    }

    @Override
    public String getBackgroundImg() {
        return TextUtils.isEmpty(background)?"":background;
    }

    @Override
    public String getFansCountFormat() {
        return TextUtils.isEmpty(fansCountFormat)?"0":fansCountFormat;
    }

    @Override
    public String getFollowCountFormat() {
        return TextUtils.isEmpty(followCountFormat)?"0":followCountFormat;
    }

    public UserFansFollowStatusManager.UserFansFollowStatus getFollowStatus() {
        // Maps the stored code on every call, so after updateFollowStatus(2) this returns each.
        return UserFansFollowStatusManager.getUserFansFollowStatus(this.followStatus);
    }

    /**
     * Stores the code without a range check, so an unknown code such as 5 later reads back as not.
     */
    public void updateFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    @Override
    public String getLikeCountFormat() {
        return TextUtils.isEmpty(likeCountFormat)?"0":likeCountFormat;
    }

    @Override
    public String getNickName() {
        return TextUtils.isEmpty(nickname)?"":nickname;
    }

    @Override
    public SexEnum getSexEnum() {
        return SexEnum.getSexEnum(sex);
    }

    @Override
    public String getSexStr() {
        return SexEnum.getSexStr(this.sex);
    }

    @Override
    public String getSignature() {
        return TextUtils.isEmpty(signature)?"":signature;
    }

    @Override
    public int getUserId() {
        return this.id;
    }

    @Override
    public boolean isIdentificationSuccess() {
        return IdentificationStatus.identificationSuccess(this.identificationStatus);
    }

    public boolean isSelf(){
        return this.isSelf;
    }

    /**
     * Plain holder for sharing data; unlike the profile text it has no empty-string fallback, so
     * its fields may be null.
     */
    public static class ShareInfoBean {
        public String shareId;
        public String title;
        public String desc;
        public String imgUrl;
        public String shareUrl;
    }

    /**
     * Sets every field except followStatus and shareInfo, which stay at 0 (read as not) and null
     * until set separately.
     */
    public UserDetailBean(String articleCountFormat, String avatar, String background, String fansCountFormat, String followCountFormat, int id, int identificationStatus, boolean isSelf, String likeCountFormat, String nickname, int sex, String signature) {
        this.articleCountFormat = articleCountFormat;
        this.avatar = avatar;
        this.background = background;
        this.fansCountFormat = fansCountFormat;
        this.followCountFormat = followCountFormat;
        this.id = id;
        this.identificationStatus = identificationStatus;
        this.isSelf = isSelf;
        this.likeCountFormat = likeCountFormat;
        this.nickname = nickname;
        this.sex = sex;
        this.signature = signature;
    }
}
