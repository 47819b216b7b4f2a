/*
 * Serializable WeChat account binding fields, each defaulting to an empty string rather than null.
 */
package com.zensavik.dia.common.bean.userinfo;

import java.io.Serializable;

public class MdUserWeixinBean implements Serializable {
    public String appOpenId = "";
    public String appRefreshToken = "";
    public String avatar = "";
    public String nickname = "";
    public String unionId = "";
}
