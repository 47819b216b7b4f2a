/*
 * Lists the action states that getProductStatusEnum returns, each with a status code and display
 * text. The codes do not follow declaration order, so compare status, not ordinal().
 */
package com.zensavik.dia.common.bean.shop;

public enum ProductStatusEnum
{
    Logistics(0,"查看物流"),
    Read(2,"阅读"),
    Buy(1,"购买"),
    VIP_BUY(3,"VIP专享"),
    VIP_READ(4,"阅读"),
    VIP_READ_ERROR(-4,"阅读类型错误"),;

    public final int status;
    public final String desc;

    ProductStatusEnum(int mStatus,String mDesc) {
        status = mStatus;
        desc = mDesc;
    }
}
