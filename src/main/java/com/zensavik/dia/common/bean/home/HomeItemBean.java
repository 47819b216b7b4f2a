/*
 * Describes one row of the home list. The type passed to a constructor decides the row, and
 * getItemType returns it unchanged. The list fields hold that row's banners, broadcasts, tasks,
 * tools or article summaries.
 */
package com.zensavik.dia.common.bean.home;

import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.bean.graborder.TaskListBean;
import com.zensavik.dia.common.bean.tools.ToolsListBean;

import java.util.List;

public class HomeItemBean implements IHomeItemTye    {

    public int type;
    public String title;
    public List<HomeModuleListBean> advertImageList;
    public List<HomeBroadcastListBean> broadcastList;
    public List<TaskListBean> taskList;
    public List<ToolsListBean> toolList;
    public List<ArticleListBean> articleSubjectSummary;


    public HomeItemBean(@HomeItemType int type){
        this.type = type;
    }

    public HomeItemBean(@HomeItemType int type, String title){
        this.type = type;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public int getItemId() {
        // Every row reports id 0, so the id cannot tell two rows apart.
        return 0;
    }
}
