/*
 * Serializable balance snapshot: current money, total money, and a list of invite log entries.
 */
package com.zensavik.module.my.money;

import java.io.Serializable;
import java.util.ArrayList;

public class MoneyInfoBean implements Cloneable, Serializable {
    public float money;
    public float total_money;
    public ArrayList<InviteLogBean> invite_list;
}
