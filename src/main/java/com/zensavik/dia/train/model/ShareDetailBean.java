/*
 * Implements ITrainShare with public fields. The text getters turn null or empty into "", while
 * routerInfo returns the raw router, which may be null. The two-argument constructor sets only the
 * router and the live status, so the other text getters then return "".
 */
package com.zensavik.dia.train.model;

import android.text.TextUtils;

public class ShareDetailBean implements ITrainShare {

    public String desc;
    public String imgUrl;
    public String shareUrl;
    public String title;
    public YRouterBean yRouterBean;
    public String liveStatusStr;    //直播状态

    public ShareDetailBean() {
    }

    public ShareDetailBean(YRouterBean yRouterBean, String liveStatusStr) {
        this.yRouterBean = yRouterBean;
        this.liveStatusStr = liveStatusStr;
    }

    public String getDesc() {
        if (TextUtils.isEmpty(desc)) {
            return "";
        }
        return desc;
    }

    public String getImgUrl() {
        if (TextUtils.isEmpty(imgUrl)) {
            return "";
        }
        return imgUrl;
    }

    public String getShareUrl() {
        if (TextUtils.isEmpty(shareUrl)) {
            return "";
        }
        return shareUrl;
    }

    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    @Override
    public String liveStatusStr() {
        if (TextUtils.isEmpty(liveStatusStr)) {
            return "";
        }
        return liveStatusStr;
    }

    public YRouterBean routerInfo() {
        return yRouterBean;
    }


    /**
     * Prints the raw fields, so unset values appear as "null" rather than as the "" the getters
     * return.
     */
    @Override
    public String toString() {
        return "ShareDetailBean{" +
                "desc='" + desc + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", title='" + title + '\'' +
                ", yRouterBean=" + yRouterBean +
                ", liveStatusStr='" + liveStatusStr + '\'' +
                '}';
    }
}
