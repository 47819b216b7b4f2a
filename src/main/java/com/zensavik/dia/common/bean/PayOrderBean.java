/*
 * Serializable set of string fields for a payment order, from order number to sign, all null until
 * filled.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;

/**
 * 支付订单
 */
public class PayOrderBean implements Serializable {
    public String orderNo;
    public String nonceStr;
    public String packageValue;
    public String partnerId;
    public String prepayId;
    public String sign;
    public String timeStamp;
    public String appId;
}
