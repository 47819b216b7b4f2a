/*
 * Adds empty callbacks for the project progress-share results to CommonResponseHandler: two forms
 * of list result, deletion and addition. Subclasses override only the callbacks they need, and
 * calls to the rest do nothing.
 */
package com.zensavik.module.home.progress;

import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.home.progress.progressList.ProgressListBean;
import com.zensavik.module.home.progress.progressShareList.ProcessBean;

import java.util.List;

public class ProgressResponseHandler extends CommonResponseHandler {

    /**
     * 获取项目进展分享列表
     */
    public void onProgressShareList(List<ProgressListBean> mBeans1, List<ProcessBean> mBeans2, IMessage msg) {

    }


    /**
     * 获取项目进展分享列表
     */
    public void getProgressShareList(List<ProgressListBean> mBeans, IMessage msg) {

    }

    /**
     * 删除项目进展分享
     */
    public void onDeleteProgressShare(String result, IMessage msg) {
    }


    /**
     * 新增项目进展分享
     */
    public void onAddProgressShare(String result, IMessage msg) {
    }
}
