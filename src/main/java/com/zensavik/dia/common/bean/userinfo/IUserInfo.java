/*
 * Common read-only view of a logged-in user's profile, serializable so an implementation such as
 * MdUserBean can be passed or stored whole.
 */
package com.zensavik.dia.common.bean.userinfo;

import java.io.Serializable;

/**
 * 登录用户信息的公共接口
 */

public interface IUserInfo extends Serializable {
    String getNickName();

    /**
     * 注意如果没有头像，要返回 ""
     */
    String getAvatar();

    String getBackgroundImg();

    String getSignature();


    String getSexStr();

    SexEnum getSexEnum();

    int getUserId();

    boolean isIdentificationSuccess();

    /**
     * The counts are returned as preformatted strings, not numbers.
     */
    String getFollowCountFormat();

    String getFansCountFormat();

    String getArticleCountFormat();

    String getLikeCountFormat();
}
