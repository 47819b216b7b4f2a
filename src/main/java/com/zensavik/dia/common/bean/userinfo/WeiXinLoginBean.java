package com.zensavik.dia.common.bean.userinfo;

import java.io.Serializable;

/**
 * 微信登录返回信息的 bean
 */
public class WeiXinLoginBean implements Serializable {

    /**
     * access_token接口调用凭证
     */
    public String access_token;
    /**
     * access_token接口调用凭证超时时间，单位（秒）
     */
    public int expires_in;
    /**
     * 用户刷新access_token
     */
    public String refresh_token;
    /**
     * 授权用户唯一标识
     */
    public String openid;
    /**
     * 用户授权的作用域，使用逗号（,）分隔
     */
    public String scope;
    /**
     * 当且仅当该移动应用已获得该用户的userinfo授权时，才会出现该字段。
     */
    public String unionid;


    /**
     * 普通用户昵称
     */
    public String nickName;
    /**
     * 头像url
     */
    public String avatar;
}
