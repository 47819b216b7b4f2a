package com.zensavik.dia.common.bean.graborder;

import java.io.Serializable;

public class TaskCommonInfoBean implements Serializable{
    //展开标签
    public String leader;

    //以下是展开任务列表的接口
    public int rewardType; //奖励类型 0金钱 1研值
    public String rewardExplain;//奖励说明
    public String advertImg;//广告图片
    public int advertRule;//广告规则
    /**
     * beginTime is declared as Object, so callers must check its runtime type before casting.
     */
    public Object beginTime;//开始时间
    public String taskFile;//任务附件

    public int isAuth;//是否认证
    public int isAppointment;//是否预约 0否 1是
    public String processIntroduction;//流程说明
    public int isNowStart;//是否立即开始
    public String newAdditionalExplain;//新的额外奖励说明
    public int newAdditionalType;//新的额外奖励类型  0没有 1待金蓝 2自定义
    public String newAdditionalMoney;//新的额外奖励金额/自定义
    public int showType;//展示的标签类型 1对接药企 2引流 0无
    public int remindId;//添加到提醒的id
    /**
     * A string flag, not a boolean; TaskListBean.getMoneyAndPoints returns it unchanged.
     */
    public String showAdditional;//是否显示奖励，其他必须显示0，引流，带金蓝任务必须显示1
    public String surplusTimeDetail;//距离任务截止的倒计时
    public int relationHospitalCount;//医院数量
    public int joinCount;//参与人数
}
