/*
 * Serializable login result holding the access token, login type, main hospital and the user's
 * account and WeChat profiles; the two profiles are reached only through their getters and setters
 * and stay null until set.
 */
package com.zensavik.dia.common.bean.userinfo;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    public String accessToken;
    public int loginType;
    public boolean hasCra;
    public MainHospitalBean mainHospital;
    private MdUserBean mdUser;
    private MdUserWeixinBean mdUserWeixin;

    public MdUserBean getMdUser() {
        return mdUser;
    }

    public MdUserWeixinBean getMdUserWeixin() {
        return mdUserWeixin;
    }

    public void setMdUser(MdUserBean mdUser) {
        this.mdUser = mdUser;
    }

    public void setMdUserWeixin(MdUserWeixinBean mdUserWeixin) {
        this.mdUserWeixin = mdUserWeixin;
    }

}
