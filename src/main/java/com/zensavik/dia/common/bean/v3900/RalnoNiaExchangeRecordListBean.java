/*
 * Serializable record of one exchange order: order number, item name and image, sale price with
 * unit, quantity and creation time.
 */
package com.zensavik.dia.common.bean.v3900;

import java.io.Serializable;

@SuppressWarnings("all")
public class RalnoNiaExchangeRecordListBean implements Serializable {

    public String orderNo;
    public String mainImgUrl;
    public String goodsName;
    public String priceUnitName;
    public Long createTime;
    public int salePrice;
    public int buyNum;
    public int priceUnit;
}
