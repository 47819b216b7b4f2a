/*
 * One task card for home and task lists, exposed through IHomeItemTye with a fixed item type of 6
 * and item id of 0. Its helpers read the nested commonInfo and routingDetail objects and fall back
 * to "" or false when those are null, so views can bind them without null checks. The reward unit
 * comes from commonInfo.rewardType, not from the money field.
 */
package com.zensavik.dia.common.bean.graborder;

import com.zensavik.dia.common.bean.home.IHomeItemTye;

import java.io.Serializable;
import java.util.List;

public class TaskListBean implements IHomeItemTye, Serializable {
    public final static int ITEM_TASK_SEE_MORE = 64;

    public int id;
    public int type; // 类型
    public String imgUrl; //图片URL
    public String title; //规则名称
    public String content; //任务内容
    public String endTimeDetail; //截止报名时间说明

    public int ruleId;
    public int money; //酬金 元
    public int points; //酬金 研值
    public int additionalMoney;//额外奖励
    public String createTime;
    public boolean answer;//是否回答的问题
    public int isquatification;//是否判断资质
    public int relationFactId;//对接药企
    public String relationFactName;//对接药企名
    public TaskCommonInfoBean commonInfo;//展开任务列表中有的属性
    public String surplusNumberDetail;//参与人数
    public int surplusNumber;//剩下的参与人数
    public int partInNumber;//参与人数
    public String shareUrl;
    public String shareId;
    public List<TaskJoinUserBean> users;//参与用户的头像
    public RoutingDetail routingDetail;
    public ShowStyleBean showStyle;
    public int tag;
    public String categoryName;
    public String titleDetailV2;

    public int isqualification;//线下支付 是否显示mdsq入口 1显示，0不显示

    public TaskListBean() {
    }

    public TaskListBean(int id) {
        this.id = id;
    }

    public boolean isMoney() {//按奖励类型判断
        // A null commonInfo counts as points, so getMoneyLabelStr gives 研值 when the common info is
        // missing.
        return commonInfo != null && commonInfo.rewardType==0;
    }

    public String getMoneyAndPoints() {
        // Returns the server's showAdditional string as is, not a sum of money and points.
        return commonInfo != null ? commonInfo.showAdditional : "";
    }

    public String getRoutingType() {
        return routingDetail != null ? routingDetail.routingType : "";
    }

    public String getRoutingParameter() {
        return routingDetail != null ? routingDetail.routingParameter : "";
    }

    public String getRoutingUrl() {
        return routingDetail != null ? routingDetail.url : "";
    }

    public String getPartInNumberStr(){
        return surplusNumberDetail;
    }

    public String getTagName() {
        // A positive relationFactId, such as 12, picks relationFactName. Zero or a negative value
        // falls back to categoryName.
        return relationFactId > 0 ? relationFactName : categoryName;
    }

    //奖励单位：元或研值
    public String getMoneyLabelStr() {
        return isMoney()?"元":"研值";
    }

    //剩余名额
    public String getSurplusNumberDetail() {
        // surplusNumber 3 renders as "3", a line break, then 名额.
        return surplusNumber + "\n名额";
    }

    @Override
    public int getItemType() {
        return 6;
    }

    @Override
    public int getItemId() {
        return 0;
    }

    public int taskItemType = 0;

    /**
     * Routing target read by the three getRouting methods. Its fields have no defaults, so they
     * can be null even when routingDetail itself exists.
     */
    public static class RoutingDetail implements Serializable {
        public String url;
        public String routingParameter;
        public String routingType;
    }

    public static class ShowStyleBean implements Serializable {
        public String bgImageUrl;
        public String bgColor;
    }
}
