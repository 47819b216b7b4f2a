/*
 * Response body for a site's appraisal page: total comment count, comments and tags.
 */
package com.zensavik.dia.common.bean.site.apprasie;

import java.util.List;

public class SiteAppraiseBean {

    public int commentCount;

    public List<SiteAppraiseListBean> comments;

    public List<SiteAppraiseTagListBean> labels;
}
