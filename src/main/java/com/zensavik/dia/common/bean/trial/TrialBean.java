/*
 * Holds trial detail data: a share link and whether the user follows it.
 */
package com.zensavik.dia.common.bean.trial;

/**
 * 试用详情
 */

public class TrialBean {
    public String shareUrl;
    public boolean follow;//是否关注（即：是否收藏），显示不同的图标
}
