/*
 * Lists the withdrawal states, each with the int code matched against BalanceListBean.status and a
 * description; Unknown uses code 0.
 */
package com.zensavik.dia.common.bean.mine;

public enum  WithdrawalResultStatus {
    Ing(1, "处理中"),
    Success(2, "成功"),
    Fail(3, "失败"),
    Cancel(4, "取消"),
    Unknown(0, "");

    public final int code;
    public final String desc;

    WithdrawalResultStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
