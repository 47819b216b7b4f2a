/*
 * Carries an order's shipping data: carrier, tracking number, recipient name, phone and address,
 * paymentTime as a long, and the text to display.
 */
package com.zensavik.dia.common.bean.shop;

public class LogisticsInfoBean {
    public String logisticsCompanyName;
    public String trackingNumber;
    public String recipientPersonName;
    public String recipientPersonPhone;
    public String recipientPersonAddress;
    public long paymentTime;

    public String logisticsContent; //物流展示内容
}
