/*
 * One entry in the participated-task list, pairing a task with its status code, label, colour and
 * time. The only constructor sets just taskId and footerName.
 */
package com.zensavik.dia.common.bean.graborder;

//我参与悬赏（我参与任务），返回多个状态（审核，参与，发布等）
public class MdTaskEnterListsBean {
    public int taskId;
    public String footerName="";
    public TaskListBean mdTaskList;

    public int status;//状态显示: 0:审核中，1:待参与，2:错过了,自定义：3已报名，4发布中，7不合格，8已结束报名
    public String statusName;//状态名称

    public String statusColor;//状态颜色
    public int flag;
    public String flagName;
    public String updateTime;//状态对应的时间

    public String url;

    public MdTaskEnterListsBean( int taskId,String footerName) {
        this.taskId = taskId;
        this.footerName = footerName;
    }
}
