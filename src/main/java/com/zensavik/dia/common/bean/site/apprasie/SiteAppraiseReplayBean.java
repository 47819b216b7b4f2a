/*
 * Reply page response: the parent comment in detail plus its reply list.
 */
package com.zensavik.dia.common.bean.site.apprasie;

import java.util.List;

public class SiteAppraiseReplayBean {

    public SiteAppraiseListBean detail;

    public List<SiteAppraiseListBean> comments;
}
