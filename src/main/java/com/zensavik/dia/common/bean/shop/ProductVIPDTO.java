/*
 * Carries a VIP-priced product with member info, order number, BigDecimal prices, category and
 * routing data, plus discountText derived from discount.
 */
package com.zensavik.dia.common.bean.shop;

import com.zensavik.dia.common.bean.graborder.TaskListBean;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProductVIPDTO implements Serializable {

    /**
     * 商品ID
     */
    public String id;

    /**
     * 用户会员信息VO
     */
    public UserMembershipInfoDTO userMembership;

    /**
     * 订单号
     */
    public String orderNo;

    /**
     * 商品标签
     */
    public String showLabel;

    /**
     * 计量单位
     */
    public String unitOfMeasure;

    /**
     * 商品名称
     */
    public String name;

    /**
     * 原价
     * */
    public BigDecimal originalPrice;

    /**
     * 现价
     * */
    public BigDecimal currentPrice;

    /**
     * 折扣字样
     * */
    public String discountText;

    /**
     * 简介
     */
    public String contentIntro;

    /**
     * 精磨部分的分类 1－研究者服务，2-权益，3-报告，4-活动，5-社交
     */
    public Integer categoryId;

    /**
     * 跳转信息
     */
    public TaskListBean.RoutingDetail routingDetail;

    /**
     * 折扣
     * */
    public Integer discount;

    /**
     * Call this after discount is set: a discount of 8 yields "限时8折", while a null discount leaves
     * discountText as it was, so any earlier text stays.
     */
    public void formatDiscountText (){
        if (null != discount){
            discountText = "限时" + discount + "折";
        }
    }
}
