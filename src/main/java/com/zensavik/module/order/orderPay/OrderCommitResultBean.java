/*
 * Gson target for the submit reply. It has the same order fields as OrderBean, but created_at is
 * read as a string and there is an extra order_str, which OrderPayActivity hands to the payment
 * SDK.
 */
package com.zensavik.module.order.orderPay;

public class OrderCommitResultBean {
    public int order_id;
    public String order_sn;
    public String money;
    public String order_type;
    public int foreign_id;
    public int is_pay;
    public int pay_type;
    public String created_at;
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
    public String order_str;
}
