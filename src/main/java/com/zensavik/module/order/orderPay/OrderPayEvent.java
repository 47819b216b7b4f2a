/*
 * EventBus message carrying one of two status strings, posted by OrderPayActivity after the
 * payment SDK reports back.
 */
package com.zensavik.module.order.orderPay;

public class OrderPayEvent {
    public static final String PAY_SUCCESS = "pay_success";
    public static final String PAY_FAIL = "pay_fail";

    private String status;

    public OrderPayEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
