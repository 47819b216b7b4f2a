/*
 * One row in a task's progress history. It carries the reward amounts, the extension flag, a
 * routing target and a success flag with its label. The id-only constructor leaves every other
 * field at its default, null or 0.
 */
package com.zensavik.dia.common.bean.graborder;

public class TaskParticipationProgressListBean {

    public int id;
    public int taskId;
    public int userId;
    public int type;//进度类型
    public String typeName;//进度类型名称
    public String content;//进度内容
    public int money;//金额
    public int points;//研值
    public int applyExtension;//是否申请展期 0否，1是
    public String endTimeDetail;//结束日期说明
    public int routingStatus;//数据变化,参与规则进度，首次进入时是没有参与为0,1已经参与，如果参与过就查询不到数据了
    public String routingParameter;
    public String routingTitle;
    public String routingType;//跳转页面类型

    public String url;//行数据跳转url
    public String showTime;//时间
    public int issuccess;
    public String issuccessName;


    public TaskParticipationProgressListBean(int id) {
        this.id = id;
    }
    public TaskParticipationProgressListBean() {
    }
}
