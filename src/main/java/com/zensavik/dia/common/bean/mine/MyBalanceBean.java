/*
 * Holds the current and total balance and formats each as text with two decimals.
 */
package com.zensavik.dia.common.bean.mine;

import java.io.Serializable;
import java.util.Locale;

public class MyBalanceBean implements Serializable{

    public double balance; //当前余额
    public double total; //累计获取金额

    /**
     * "%.2f" pads or rounds to two places, so 3.5 gives "3.50", and Locale.CHINA keeps a dot as
     * the separator whatever the device locale.
     */
    public String getBalanceStr(){
        return String.format(Locale.CHINA, "%.2f", this.balance);
    }

    public String getTotalStr(){
        return String.format(Locale.CHINA, "%.2f", this.total);
    }
}
