/*
 * One specialty certification, shown through ISiteAuth beside departments. Null or empty title,
 * time and URL become "".
 */
package com.zensavik.dia.common.bean.site.auth;

import android.text.TextUtils;

import siteauth.SiteAuthDefaults;

public class SiteAuthSpecialtyListBean implements ISiteAuth {
    /**
     "professionalName": "儿科22",
     "authSpecTime": "xxxx",
     "authSpecPublishUrl": "http://xxx.png"
     */

    public String professionalName;
    public String authSpecTime;
    public String authSpecPublishUrl;


    /**
     * The value is whatever SiteAuthDefaults returns for this bean, since the bean holds no
     * identifier.
     */
    @Override
    public String getDepartmentId() {
       //专业认证没有id
        return SiteAuthDefaults.departmentId(this);
    }

    @Override
    public String getTime() {
        if (TextUtils.isEmpty(authSpecTime))
            return "";
        else
            return authSpecTime;
    }


    @Override
    public String getTitle() {
        if (TextUtils.isEmpty(professionalName))
            return "";
        else
            return professionalName;
    }

    @Override
    public String getUrl() {
        if (TextUtils.isEmpty(authSpecPublishUrl))
            return "";
        else
            return authSpecPublishUrl;
    }
}
