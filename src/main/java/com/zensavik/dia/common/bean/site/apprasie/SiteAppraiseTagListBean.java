/*
 * A comment tag with a title and count, labelled through ISiteAppraiseTagBean.
 */
package com.zensavik.dia.common.bean.site.apprasie;

import java.io.Serializable;

/**
 * description 医院评论模块 标签 bean
 */

public class SiteAppraiseTagListBean implements ISiteAppraiseTagBean, Serializable {

    public String labelTitle;
    public Integer labelCount;

    public SiteAppraiseTagListBean() {
    }

    public SiteAppraiseTagListBean(String labelTitle, Integer labelCount) {
        this.labelTitle = labelTitle;
        this.labelCount = labelCount;
    }

    @Override
    public String getTagName() {
        // labelCount must be non-null because it is unboxed here. A count of 0 shows the bare
        // title; e.g. a count of 5 gives "title(5)".
        if (labelCount == 0)
            return labelTitle;
        else
            return labelTitle + "(" + labelCount + ")";
    }
}
