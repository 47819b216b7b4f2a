/*
 * Describes a user's membership: level, type, status code, validity dates as strings, the period
 * text, order number and routing data. Every field is a boxed or reference type, so a value that
 * was never set stays null.
 */
package com.zensavik.dia.common.bean.shop;

import com.zensavik.dia.common.bean.graborder.TaskListBean;

import java.io.Serializable;

public class UserMembershipInfoDTO implements Serializable {
    /**
     * 精磨会员等级
     */
    public Integer membershipLevel;

    /**
     * 精磨会员类型，1-普通；2-带订阅
     */
    public Integer membershipType;

    /**
     * 会员状态 1-申请中；2-有效；3-失效
     */
    public Integer status;

    /**
     * 会员有效时间起
     */
    public String startDate;

    /**
     * 会员有效时间止
     */
    public String endDate;

    /**
     * 会员有效时间信息，只有状态为有效时 有值
     */
    public String membershipValidityPeriodInfo;

    /**
     * 订单号
     */
    public String orderNo;

    /**
     * 跳转信息
     */
    public TaskListBean.RoutingDetail routingDetail;
}
