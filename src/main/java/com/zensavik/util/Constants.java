/*
 * Holds app-wide configuration values: sharing app identifiers and scope, server and share
 * addresses, plus non-final static fields that other code can assign at runtime.
 */
package com.zensavik.util;

import com.zensavik.module.common.ConfigBean;

public class Constants {


    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String SERVER_URL = "http://api.company.example/";
    public static final String REDIRECT_URL = "http://www.company.example";
    /**
     * One comma-separated permission list joined from three literals; a trailing comma on each
     * piece keeps the names apart once joined.
     */
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog,invitation_write";

    public static final String SHARE_URL = "http://www.company.example/";

    public static final String SHARE_LOGO_URL = "http://img.company.example/images/app_share_logo.png";

    /**
     * SECRET_KEY, VERSION_CODE and mConfigBean are mutable statics, so their values depend on
     * whatever code last assigned them.
     */
    public static String SECRET_KEY = "";

    public static int VERSION_CODE = 0;

    public static ConfigBean mConfigBean = null;

    public static String getAppId(){

        return APP_ID;
    }
}
