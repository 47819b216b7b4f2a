/*
 * Serializable holder for recommended home content: public lists of article groups, training
 * courses and live streams, each null until assigned.
 */
package com.zensavik.dia.core.bean;

import com.zensavik.dia.common.bean.article.ArticleBeanV3650;
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendV5000Bean implements Serializable {

    public List<ArticleBeanV3650> articleTypeDataList;
    public List<HomeTrainCourseListBean> courseListV377;
    public List<TrainLiveStreamingInfoBean> liveList;

}
