/*
 * Adapter contract for appraisal tag items, returning the label to display.
 */
package com.zensavik.dia.common.bean.site.apprasie;

/**
 * 医院评论标签列表 适配器接口
 */

public interface ISiteAppraiseTagBean {
    String getTagName();
}
