/*
 * File list item whose display getters read its own public fields, while its routing getters read
 * the nested routingDetail object. Every getter returns "" instead of null, both when a field is
 * empty and when routingDetail is missing.
 */
package com.zensavik.dia.common.bean.site.file;

import android.text.TextUtils;

import com.zensavik.dia.common.bean.site.SiteRouterBean;

public class SiteFileListBean implements ISiteFile {
    public String attachment;
    public String fileIcon;
    public int id;
    public String name;
    public SiteRouterBean routingDetail;
    public String remark;
    public String showTime;

    @Override
    public String getRoutingParameter() {
        // A missing routingDetail and an empty routingParameter both give "", so callers cannot
        // tell them apart.
        if (routingDetail != null) {
            if (TextUtils.isEmpty(routingDetail.routingParameter)) {
                return "";
            }
            return routingDetail.routingParameter;
        }
        return "";
    }

    @Override
    public String getRoutingType() {
        if (routingDetail != null) {
            if (TextUtils.isEmpty(routingDetail.routingType)) {
                return "";
            }
            return routingDetail.routingType;
        }
        return "";
    }

    @Override
    public String getRoutingUrl() {
        if (routingDetail != null) {
            // The route URL is routingDetail.url, which is separate from the file link returned by
            // getFileUrl.
            if (TextUtils.isEmpty(routingDetail.url)) {
                return "";
            }
            return routingDetail.url;
        }
        return "";
    }

    @Override
    public String getFileImg() {
        if (TextUtils.isEmpty(fileIcon)) {
            return "";
        }
        return fileIcon;
    }

    @Override
    public String getFileName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }

    @Override
    public String getFileDesc() {
        // The description is taken from remark.
        if (TextUtils.isEmpty(remark)) {
            return "";
        }
        return remark;
    }

    @Override
    public String getFileTime() {
        if (TextUtils.isEmpty(showTime)) {
            return "";
        }
        return showTime;
    }

    @Override
    public String getFileUrl() {
        // The downloadable file URL comes from attachment.
        if (TextUtils.isEmpty(attachment)) {
            return "";
        }
        return attachment;
    }
}
