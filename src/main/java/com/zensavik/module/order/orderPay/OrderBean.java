/*
 * Plain field holder that Gson fills from each element of the order list reply; field names must
 * match the JSON keys exactly because Gson maps by field name, and created_at is read as a number.
 */
package com.zensavik.module.order.orderPay;

public class OrderBean {
    public int order_id;
    public String order_sn;
    public String money;
    public String order_type;
    public int foreign_id;
    public int is_pay;
    public int pay_type;
    public long created_at;
    public String consignee;
    public String mobile;
    public String province;
    public String city;
    public String district;
    public String address;
    public int is_invoice;
    public String invoice_content;
    public int invoice_type;
    public String invoice_title;
    public String logistic_company;
    public String logistic_number;
    public String name;
    public int user_id;
    public int is_active;
}
