/*
 * Cached slider list whose cache expires after 10000 ms instead of the one-day default.
 */
package com.zensavik.module.articleList;

import com.zensavik.module.common.CacheBean;

import java.util.ArrayList;

public class SliderListBean extends CacheBean {

    public ArrayList<SliderBean> list;

    public SliderListBean() {
        super.periodTime = 10000L;
        list = new ArrayList<>();
    }
}
