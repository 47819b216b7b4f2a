/*
 * Progress data for one task: the current stage code, the step list, the progress rows, and a
 * bottom text with its link.
 */
package com.zensavik.dia.common.bean.graborder;

import java.util.List;

public class TaskParticipationProgressBean {
    public int currentType;//等待处理:0 待审核：1，待参与：2，错过了：3，待提交：4，提交：5：领取奖金：6，已完成： 8
    public List<TaskParticipationProgressStepListBean> progressType;//进度状态
    public List<TaskParticipationProgressListBean> mdTaskProgressLists;
    public String progressBottomText;
    public String progressBottomUrl;
}
