/*
 * Maps numeric product types to constants with display text; Unknown uses -1 and empty text, and
 * getProductTypeEnum matches on productType.
 */
package com.zensavik.dia.common.bean.shop;

public enum ProductTypeEnum
{
    Unknown(-1,""),
    EBook(0,"电子版"),
    Book(1,"纸质版"),
    Video(2,"视频版"),;

    public final int productType;
    public final String desc;

    ProductTypeEnum(int mProductType, String mDesc) {
        productType = mProductType;
        desc = mDesc;
    }
}
