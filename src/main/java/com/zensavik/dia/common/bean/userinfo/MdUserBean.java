/*
 * Holds the logged-in user's account profile as filled from server data and implements IUserInfo
 * over it. The interface getters turn null or empty text into an empty string, or into "0" for the
 * four count strings. The int codes for sex and verification status are mapped through SexEnum and
 * IdentificationStatus.
 */
package com.zensavik.dia.common.bean.userinfo;

import android.text.TextUtils;

import java.io.Serializable;

public class MdUserBean implements Serializable, IUserInfo {

    public int id;
    public String avatar;
    public int status;
    public String nickname;
    public String signature;
    public int sex;
    public String email;
    public String identity;
    public String mobile;
    public int points;
    public String system;
    public String createTime;
    public String updateTime;
    public String version;
    public String token;
    public int bankAccountStatus;//银行卡状态：0-未绑定；1-已绑定
    public double money;
    public int resumeStatus;//简历是否上传：0为未上传，1为已上传
    public String identityName;//身份认证的名字
    public String background;//背景图片

    /**
     * 用户身份
     * identityType = 1，普通用户
     * identityType = 2，医院用户
     * identityType = 3，渠道用户
     */
    public int identityType;

    /**
     * 渠道用户认证的状态
     * 0-未认证
     * 1-认证中
     * 2-认证成功
     * 3-认证失败
     */
    public int identificationStatus;


    public String birthday;


    public int freelanceStatus;//0:未提交自由职业者协议,1:已提交自由职业者协议

    /**
     * 0:未提交专属协议
     * 1:已经提交专属协议,兼得健康日记人
     */
    public int protocolInfoStatus;

    /**
     * 1:需要强制修改密码
     */
    public int stateModifyPassword;

    public String identityRemark;//未通用的备注
    public int addressStatus;//0--未提交地址  1--已经提交地址
    /**
     * The four formatted counts are private; read them through their getters, which return "0"
     * when a count is null or empty.
     */
    private String followCountFormat;//关注的数量
    private String fansCountFormat;//粉丝数
    private String articleCountFormat;//文章数
    private String likeCountFormat;//点赞数

    @Override
    public String getFollowCountFormat() {
        return TextUtils.isEmpty(followCountFormat) ? "0" : followCountFormat;
    }

    @Override
    public String getFansCountFormat() {
        return TextUtils.isEmpty(fansCountFormat) ? "0" : fansCountFormat;
    }

    @Override
    public String getArticleCountFormat() {
        return TextUtils.isEmpty(articleCountFormat) ? "0" : articleCountFormat;
    }

    @Override
    public String getLikeCountFormat() {
        return TextUtils.isEmpty(likeCountFormat) ? "0" : likeCountFormat;
    }

    public boolean isForceUpdatePassword() {
        // Only the value 1 forces a password change; any other value, including the default 0,
        // does not.
        return stateModifyPassword == 1;
    }

    @Override
    public String getNickName() {
        return TextUtils.isEmpty(nickname) ? "" : nickname;
    }

    @Override
    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    @Override
    public String getSignature() {
        return TextUtils.isEmpty(signature) ? "" : signature;
    }

    @Override
    public String getSexStr() {
        // A sex code other than 0 or 1 maps to none, whose text is empty.
        return SexEnum.getSexStr(sex);
    }

    public String getTotalMoney() {
        // The cast truncates toward zero before the unit is appended, so 12.99 becomes "12元" and
        // -0.5 becomes "0元".
        return ((int) money) + "元";
    }

    @Override
    public int getUserId() {
        return id;
    }

    @Override
    public boolean isIdentificationSuccess() {
        // Only code 2 counts as success; codes 0, 1, 3 and any unknown value all give false.
        return IdentificationStatus.identificationSuccess(identificationStatus);
    }

    @Override
    public SexEnum getSexEnum() {

        return SexEnum.getSexEnum(sex);
    }

    @Override
    public String getBackgroundImg() {
        return TextUtils.isEmpty(background) ? "" : background;
    }
}
