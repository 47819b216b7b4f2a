package com.zensavik.dia.common.bean.userinfo;

import java.io.Serializable;

/**
 * WeChat's sns/userinfo answer.
 */
public class WeiXinUserInfoBean implements Serializable {
    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
