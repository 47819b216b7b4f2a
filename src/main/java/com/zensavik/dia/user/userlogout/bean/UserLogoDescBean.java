package com.zensavik.dia.user.userlogout.bean;

import java.io.Serializable;

/**
 * 注销账号的说明文字 (dictGeneral md_user_logout_code).
 */
public class UserLogoDescBean implements Serializable {
    public String md_logout_approve_warn;
    public String md_logout_approve_tip;
    public String md_logout_agreement_url;
}
