/*
 * Top of a nesting of follow-up beans: holds a share URL string and a list of VisitsBean, each
 * holding VisitsDetailBean lists, which in turn hold ItemsBean lists.
 */
package com.zensavik.dia.common.bean.tools.followup;

import java.util.List;

public class FollowUpTemplateDetailBean{
    private String shareUrl;
    private List<VisitsBean> visits;

    public String getShareUrl() {
        return shareUrl;
    }

    public List<VisitsBean> getVisits() {
        return visits;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setVisits(List<VisitsBean> visits) {
        this.visits = visits;
    }
}
