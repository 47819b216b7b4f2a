/*
 * Pairs a numeric status code with its description; OutOfStock is the only constant.
 */
package com.zensavik.dia.common.bean.shop;

public enum ProductDetailEnum {

    OutOfStock(80004,"暂无库存");

    public final int status;
    public final String desc;

    ProductDetailEnum(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }
}
