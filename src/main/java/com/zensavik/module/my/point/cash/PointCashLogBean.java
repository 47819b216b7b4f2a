/*
 * Plain data holder for one point cash log record: all eight fields are public, and there are no
 * methods or validation.
 */
package com.zensavik.module.my.point.cash;

public class PointCashLogBean {

    /**
     * point_cash_log_id : 2
     * user_id : 116
     * number : 2
     * status : 0
     * created_at : 1424925603
     */

    public String remark;
    public int point_cash_log_id;
    public int user_id;
    public int number;
    public String alipay;
    public int status;
    public long created_at;
    public String real_name;
}
