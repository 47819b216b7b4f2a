/*
 * Serializable holder for home page data. It has public lists of adverts, courses, live streams,
 * broadcasts, tasks, tools and article groups, plus a message count. It has no logic, and each
 * list stays null until assigned.
 */
package com.zensavik.dia.core.bean;

import com.zensavik.dia.common.bean.article.ArticleBeanV3650;
import com.zensavik.dia.common.bean.graborder.TaskListBean;
import com.zensavik.dia.common.bean.home.HomeBroadcastListBean;
import com.zensavik.dia.common.bean.home.HomeModuleListBean;
import com.zensavik.dia.common.bean.tools.ToolsListBean;
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean;

import java.io.Serializable;
import java.util.List;

public class HomeBeanV3650 implements Serializable {

    public List<HomeModuleListBean> advertImageList;
    public List<HomeTrainCourseListBean> courseListV377;
    public List<TrainLiveStreamingInfoBean> liveList;
    public List<HomeBroadcastListBean> broadcastList;
    public List<TaskListBean> taskList;
    public List<ToolsListBean> toolList;
    public List<ArticleBeanV3650> articleTypeDataList;

    /**
     * Defaults to 0 when never set.
     */
    public int messageCount;
}
